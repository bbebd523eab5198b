/*
 * Finds the launcher activity by asking the package manager for MAIN/LAUNCHER in this app's
 * package, renders it, then gives it two seconds of looper time and renders the next screen it
 * started, if any. The backend it started is stopped at the end. Native graphics and a 360x640 dp
 * screen at xhdpi (2 px per dp) give real drawing on a 720x1280 pixel screen.
 */
package com.cb.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.social.backend.Backend;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the backend replacement on loopback, then the manifest's MAIN/LAUNCHER activity
 * and the screen it opens next, each printed as a view tree and saved as a PNG. Not a *Test class,
 * so `mvn test` skips it; run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Backend backend = Backend.start();
        System.out.println("backend replacement: " + backend.url());
        // Runs the app's start-up provider and resets ARouter's context, which AppTestBase would
        // otherwise do before each test; this class does not extend it.
        AppTestBase.startApp();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // When several activities match, the first one resolved is taken.
        main.setClassName(ctx, found.get(0).activityInfo.name);
        Activity activity = show(main, "target/launch.png");
        // Two seconds of looper time let delayed posts run so that the first screen can start the
        // next one.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no next screen only launch.png is written.
        if (next != null) show(next, "target/launch-next.png");
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent, String png) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("activity: " + name);
        // setup and visible run the activity through resume and attach its window, so the decor
        // view is laid out with a real size.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().visible().get();
        // Runs work posted during start-up before the tree is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        dump(root, 0);
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The quality of 100 has no effect, since PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        return activity;
    }

    private static void dump(View v, int depth) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            // Ids with no resource entry, such as generated ones, fall back to the bare number.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) { sb.append(" #").append(v.getId()); }
        }
        // Left and top are relative to the parent, followed by width x height in pixels.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth indents by two spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
