package com.cb.main;

import android.provider.Settings;
import androidx.startup.InitializationProvider;
import com.social.backend.Backend;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the backend replacement and, as Android does before the first screen, the app's start-up
 * provider; waits for answers that arrive on the main thread.
 */
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        startApp();
    }

    static void startApp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cb.main.androidx-startup");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
