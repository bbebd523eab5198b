/*
 * Gathers the eight views of the day box's countdown screen into typed final fields, so the box's
 * code can drive its progress, time left and ad row directly. bind resolves the ids in constructor
 * order and throws on the first one absent. The built object only holds references and does no
 * work of its own.
 */
package com.cb.homeui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.homeui.R;

/** Typed references to the views of layout_day_box_await, the day box's countdown. */
public final class LayoutDayBoxAwaitBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as is and returned by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LottieAnimationView backLightImg;

  @NonNull
  public final ImageView dayBoxImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTv;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final LinearLayout llPlayAd;

  @NonNull
  public final TextView tvNoThanks;

  private LayoutDayBoxAwaitBinding(@NonNull View rootView, @NonNull ImageView closeBtn,
      @NonNull LottieAnimationView backLightImg, @NonNull ImageView dayBoxImg, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarTv, @NonNull TextView leftTimeTv, @NonNull LinearLayout llPlayAd,
      @NonNull TextView tvNoThanks) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.backLightImg = backLightImg;
    this.dayBoxImg = dayBoxImg;
    this.progressBar = progressBar;
    this.progressBarTv = progressBarTv;
    this.leftTimeTv = leftTimeTv;
    this.llPlayAd = llPlayAd;
    this.tvNoThanks = tvNoThanks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBoxAwaitBinding bind(@NonNull View rootView) {
    // Positions 0 to 7 match the casts in the return. close_btn, ll_play_ad and tv_no_thanks also
    // appear in the other day box layouts, so this lookup finds the right views only because it
    // searches under rootView alone.
    int[] ids = {R.id.close_btn, R.id.back_light_img, R.id.day_box_img, R.id.progress_bar, R.id.progress_bar_tv,
        R.id.left_time_tv, R.id.ll_play_ad, R.id.tv_no_thanks};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A null means the root has no descendant with that id. Nothing is half-bound, because the
      // constructor runs only after all eight are found.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Index 1 is cast to LottieAnimationView, so back_light_img must be that view type in the
    // layout or the cast throws.
    return new LayoutDayBoxAwaitBinding(rootView, (ImageView) views[0], (LottieAnimationView) views[1],
        (ImageView) views[2], (ProgressBar) views[3], (TextView) views[4], (TextView) views[5],
        (LinearLayout) views[6], (TextView) views[7]);
  }
}
