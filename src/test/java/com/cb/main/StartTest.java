/*
 * Checks the app start under Robolectric: the application is SocialApp, ARouter has its services
 * and routes registered, and the splash screen opens the right page. nextAfterSplash builds
 * SplashActivity and moves the main looper SplashActivity.SPLASH_MILLIS ahead so its delayed step
 * runs. It then requires the splash to be finishing and returns the class name of the activity it
 * started. With no saved login that page is LoginsActivity, and with one it is MainActivity.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import com.cb.loginui.LoginsActivity;
import com.cb.main.serviceImpl.MainInitListenerImpl;
import com.cb.router.service.IMainInitService;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.net.httpworker.entity.UserToken;
import com.social.b.SocialApp;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The application and its routes start, and the splash screen opens the right page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    private String nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutSplashOpensLoginWithRoutesRegistered() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SocialApp);
        // The service lookup must return MainInitListenerImpl, which shows that the service table
        // was loaded at start.
        assertTrue(ARouter.getInstance().navigation(IMainInitService.class) instanceof MainInitListenerImpl);
        Postcard login = ARouter.getInstance().build("/login/activity");
        // completion fills in the postcard's destination from the route table without starting
        // anything, so the route can be checked on its own.
        LogisticsCenter.completion(login);
        assertEquals(LoginsActivity.class, login.getDestination());
        assertEquals(LoginsActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void loggedInSplashOpensMain() {
        // Saving a token before the splash is built is all that changes its choice from login to
        // main.
        AccountManager.getInstance().saveLogin(new UserToken("t-1", "100001", 2, false));
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }
}
