/*
 * Checks that PicturePicker.openPicker starts PictureSelector's supporter activity for request
 * code 188. The picker's own compress and crop engines must be installed in the shared
 * SelectorConfig. The test then calls the installed compress engine directly with one real PNG and
 * one missing file. allowOpen must run before openPicker, or the library's repeat-click guard can
 * drop the open.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import app.picker.PicturePicker;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** openPicker opens PictureSelector's gallery for result 188 with its engines; picks are compressed. */
@RunWith(RobolectricTestRunner.class)
public class PicturePickerTest {
    @Test
    public void opensTheGalleryAndCompressesThePicks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePicker picker = new PicturePicker();
        picker.setActivity(activity);
        picker.setCropEnabled(true);
        // Cropping is enabled before the open, so a crop engine is expected in the config.
        allowOpen();
        picker.openPicker();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, started.requestCode);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started.intent.getComponent().getClassName());
        // The config is read from the library's singleton after the open, so the engines asserted
        // are the ones openPicker installed.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertSame(picker.getCompressEngine(), config.compressFileEngine);
        assertSame(picker.getCropEngine(), config.cropFileEngine);

        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 40×30 PNG so the compressor has data to work on.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File missing = new File(activity.getCacheDir(), "gone.png");
        Map<String, String> results = new HashMap<>();
        // The callback records each source path with its result path. The missing file still gets
        // an entry, with a null result, rather than being skipped.
        config.compressFileEngine.onStartCompress(activity,
                new ArrayList<>(List.of(Uri.fromFile(picked), Uri.fromFile(missing))), results::put);
        assertTrue(new File(results.get(picked.getPath())).length() > 0);
        assertTrue(results.containsKey(missing.getPath()));
        assertNull(results.get(missing.getPath()));
    }

    /** PictureSelector ignores an open within 600 ms of its last one, a time it keeps from test to test. */
    static void allowOpen() throws ReflectiveOperationException {
        // lastClickTime is a static field, so it is read and written on a null target. Setting it
        // 600 ms before now makes the gap since the last open reach the guard's limit.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, android.os.SystemClock.elapsedRealtime() - 600);
    }
}
