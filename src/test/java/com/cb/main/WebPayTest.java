/*
 * Checks the web payment flow for a signed-in account: the transaction URL, the activity that
 * loads it into its WebView, and the chrome and page clients that drive the progress bar and hand
 * non-web links to other apps. A second test covers the billing listener forwarding response codes
 * and the Paytm version lookup by package name.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import app.pay.BillingResultListener;
import app.pay.PackageUtils;
import app.pay.PayChromeClient;
import app.pay.PayWebViewClient;
import app.picker.UrlsKt;
import com.android.billingclient.api.BillingResult;
import com.cb.pay.GooglePayClient;
import com.cb.pay.WebviewPayActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The web payment page, its clients, the payment URL, Paytm's version and billing results. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest extends AppTestBase {
    @Test
    public void payPageLoadsTheTransactionAndHandsPaymentLinksToApps() throws Exception {
        login("100001", "secret1");
        String url = UrlsKt.transactionUrl("upi", "9", "store", "1");
        // Only the start (backend base URL and path) and the fixed tail of arguments are checked;
        // the part after app_id is not.
        assertTrue(url.startsWith(backend.url() + "/h5/payment/transaction?app_id="));
        assertTrue(url.endsWith("&payment=upi&id=9&page_location=store&root=1"));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebviewPayActivity.class).putExtra("url", url);
        WebviewPayActivity page = Robolectric.buildActivity(WebviewPayActivity.class, start).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        ProgressBar bar = page.findViewById(R.id.progress_bar);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // New client instances act on the activity's own bar, so progress 40 shows there and a
        // finished page hides it.
        new PayChromeClient(page).onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        new PayWebViewClient(page).onPageFinished(web, url);
        assertEquals(View.GONE, bar.getVisibility());

        PayWebViewClient client = new PayWebViewClient(page);
        // An https link stays in the WebView (false); a upi: link is taken over (true) and started
        // as an activity carrying that data.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://pay.example/step2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "upi://pay?pa=shop"));
        // The started intent is only seen after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals("upi://pay?pa=shop", shadowOf(page).getNextStartedActivity().getDataString());

        // With activity checking on, a link no installed app resolves does not start anything, so
        // the paytmmp link ends in the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "paytmmp://pay"));
        ShadowLooper.idleMainLooper();
        assertEquals("The payment app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billingResultsAndPaytmVersion() {
        List<Integer> codes = new ArrayList<>();
        // The callback returns Unit because the listener takes a Kotlin function.
        BillingResultListener listener = new BillingResultListener(code -> { codes.add(code); return kotlin.Unit.INSTANCE; });
        listener.onBillingResult(new BillingResult(3));
        // A disconnect reports -1 through the same callback, after the result's 3.
        listener.onBillingServiceDisconnected();
        assertEquals(List.of(3, -1), codes);
        // The client's stored code reads 3 after this sequence, not the disconnect's -1.
        assertEquals(3, GooglePayClient.INSTANCE.getBillingResponseCode());

        // No package with that name is installed yet, so the lookup gives null until the shadow
        // package manager installs one with versionName 10.2.
        assertNull(PackageUtils.getPaytmVersionName(RuntimeEnvironment.getApplication()));
        PackageInfo paytm = new PackageInfo();
        paytm.packageName = "net.one97.paytm";
        paytm.versionName = "10.2";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(paytm);
        assertEquals("10.2", PackageUtils.getPaytmVersionName(RuntimeEnvironment.getApplication()));
    }
}
