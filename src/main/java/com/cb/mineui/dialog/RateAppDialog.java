/*
 * Centered rating prompt. On confirm it logs the star count to analytics, sends a five-star rating
 * to the app's Play Store page and any lower rating to a WhatsApp link read from shared
 * preferences, then closes. Cancel only closes, and outside taps do not dismiss it.
 */
package com.cb.mineui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.mineui.R;
import com.library.common.user.ConfigCenter;

import java.util.HashMap;

import app.picker.CallNoticeHelper;

import analytics.AnalyticsTracker;

public class RateAppDialog extends BaseCenterDialog implements View.OnClickListener {

    private AppCompatRatingBar ratingBar;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Nullable
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_rate_app, container, false);
    }

    @Override
    public void initView(@Nullable View view) {
        setDialogCanceledOnTouchOutside(false);
        ratingBar = view.findViewById(R.id.ratingBar);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            track();
            float rating = ratingBar.getRating();
            // Only exactly 5 counts as top; 4.5 or any lower value, including 0 when no star was
            // chosen, takes the WhatsApp branch.
            if (rating == 5f) {
                goToGooglePage();
            } else {
                // The link comes from a stored preference with an empty-string fallback; if no
                // WhatsApp activity handles the resulting intent, startActivity throws and
                // toWhatsApp catches it.
                String whatsAppUrl = ConfigCenter.Companion.getInstance().getSPrefsUtil().getString("whats_app_url", "");
                toWhatsApp(whatsAppUrl);
                // The toast runs after toWhatsApp returns, whether or not the intent was launched.
                CallNoticeHelper.getInstance().showToast(R.string.success);
            }
            dismissDialog();
        }
    }

    private void goToGooglePage() {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
            marketIntent.setPackage("com.android.vending");
            // resolveActivity returns null when no Play Store app can handle the intent, so the
            // user gets a tip instead of an ActivityNotFoundException.
            if (marketIntent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(marketIntent);
            } else {
                CallNoticeHelper.getInstance().showToast(R.string.install_gp_tip);
            }
        } catch (Exception e) {
        }
    }

    private void toWhatsApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.whatsapp");
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void track() {
        HashMap<String, Object> params = new HashMap<>();
        // Stores the bar's float value, for example 3.0, read before the rating decides the
        // branch.
        params.put("star_rating", ratingBar.getRating());
        AnalyticsTracker.trackEvent("app_rating", params);
    }
}
