/*
 * Drives the transfer and adapt helpers directly under Robolectric, using the backend and base
 * set-up inherited from AppTestBase. A download runs an OkDownload task against the backend, and
 * its DownloadListener reports the saved path once; a failed download reports nothing.
 * UploadCallback turns responses and errors into success or failure calls on its owner.
 * LiveDataObserver forwards product lists to DiamondsPresenter's mediator LiveData.
 * AutoSizeAdaptListener sets the global design width by orientation.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import app.adapt.AutoSizeAdaptListener;
import app.transfer.DownloadListener;
import app.transfer.LiveDataObserver;
import app.transfer.UploadCallback;
import app.transfer.UploadResultListener;
import com.cb.http.BaseResponse;
import com.cb.store.DiamondsPresenter;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.net.httpworker.entity.Product;
import com.net.httpworker.entity.UploadData;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import me.jessyan.autosize.AutoSizeConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** Downloads and uploads report their end; the shared observer and adapt listener. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest extends AppTestBase {
    @Test
    public void aFinishedDownloadReportsItsPathAndAFailedOneNothing() throws Exception {
        // Registers OkDownload's content provider under the app's authority so the library has a
        // context before the first task is built.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.cb.main.com.liulishuo.okdownload");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Gives the cache directory 1000 total, free and available blocks, so StatFs queries on it
        // report room instead of an empty volume.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
        List<String> reported = new ArrayList<>();

        // The reported path is the directory prefix given to the listener followed by its file
        // name, here dir + "/clip.mp4".
        download(backend.url() + "/video/host/300001.mp4", dir, new DownloadListener(reported::add, dir.getPath() + "/", "clip.mp4"));
        assertEquals(List.of(dir.getPath() + "/clip.mp4"), reported);
        assertEquals("host 300001 card video (placeholder bytes)", Files.readString(new File(dir, "clip.mp4").toPath()));

        // This second download adds no path, so the list still holds only the first one.
        download(backend.url() + "/video/host/missing.mp4", dir, new DownloadListener(reported::add, dir.getPath() + "/", "gone.mp4"));
        assertEquals(1, reported.size());
    }

    /**
     * Uses the listener's suffix field as the file name and runs the task synchronously with
     * execute. It then drains the main looper so callbacks posted there reach the listener before
     * the assertions.
     */
    private static void download(String url, File dir, DownloadListener listener) {
        DownloadTask task = new DownloadTask.Builder(url, dir).setFilename(listener.suffix).build();
        task.execute(listener);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUploadReportsSuccessOnlyWithItsData() {
        List<String> results = new ArrayList<>();
        UploadResultListener owner = new UploadResultListener() {
            @Override
            public void onUploadSucceeded(String uploadPath) {
                results.add("ok " + uploadPath);
            }

            @Override
            public void onUploadFailed() {
                results.add("failed");
            }
        };
        // Only this first response counts as a success: it keeps the default code and carries
        // data. A response without data, one with code 1 despite data, and an error each report
        // failure. An error with a null owner neither throws nor adds a result, which is why the
        // list has four entries for five calls.
        BaseResponse<UploadData> ok = new BaseResponse<>();
        ok.data = new UploadData("/files/voice/1.aac");
        new UploadCallback(owner).onNext(ok);
        BaseResponse<UploadData> empty = new BaseResponse<>();
        new UploadCallback(owner).onNext(empty);
        BaseResponse<UploadData> refused = new BaseResponse<>();
        refused.code = 1;
        refused.data = new UploadData("/files/voice/2.aac");
        new UploadCallback(owner).onNext(refused);
        new UploadCallback(owner).onError(new RuntimeException("offline"));
        new UploadCallback(null).onError(new RuntimeException("offline"));
        assertEquals(List.of("ok /files/voice/1.aac", "failed", "failed", "failed"), results);
    }

    @Test
    public void theObserverHandsTwoProductListsToTheStoreMerged() {
        DiamondsPresenter presenter = new DiamondsPresenter();
        List<List<Product>> published = new ArrayList<>();
        // Each published list is copied, so later changes to the presenter's list cannot alter
        // what was recorded.
        presenter.getDiamondListMediatorLiveData().observeForever(list -> published.add(new ArrayList<>(list)));
        Product product = new Product();
        // Built with 1, the observer publishes nothing after the first list and publishes once, as
        // a single list holding the product, after the second (empty) list.
        LiveDataObserver observer = new LiveDataObserver(presenter, 1);
        observer.onChanged(List.of(product));
        assertTrue(published.isEmpty());
        observer.onChanged(List.of());
        assertEquals(List.of(List.of(product)), published);
    }

    @Test
    @Config(qualifiers = "land")
    public void screensAdaptToA640dpDesignInLandscape() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getResources().getConfiguration().orientation);
        // A landscape activity sets the design width to 640 dp, and a null activity gives 360.
        // AutoSizeConfig is a singleton, so the second call also leaves the 360 width for whatever
        // runs next.
        new AutoSizeAdaptListener().onAdaptBefore(null, activity);
        assertEquals(640, AutoSizeConfig.getInstance().getDesignWidthInDp());
        new AutoSizeAdaptListener().onAdaptBefore(null, null);
        assertEquals(360, AutoSizeConfig.getInstance().getDesignWidthInDp());
    }
}
