/*
 * Binds the opened day box screen's five views for DayBoxLoadCallback. That callback inflates
 * layout_day_box, binds it here, then fills in the award, the host list and the buttons'
 * listeners. bind looks each id up under the inflated root and fails on the first one absent.
 */
package com.cb.homeui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;

/** Typed references to the views of layout_day_box, the opened day box: its award, hosts to call, the ad. */
public final class LayoutDayBoxBinding implements ViewBinding {
  /**
   * The inflated layout_day_box root, the same view DayBoxLoadCallback adds to the dialog.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final RecyclerView anchorRv;

  @NonNull
  public final Button callBtn;

  @NonNull
  public final LinearLayout llPlayAd;

  @NonNull
  public final TextView tvNoThanks;

  private LayoutDayBoxBinding(@NonNull View rootView, @NonNull TextView coinNumTv, @NonNull RecyclerView anchorRv,
      @NonNull Button callBtn, @NonNull LinearLayout llPlayAd, @NonNull TextView tvNoThanks) {
    this.rootView = rootView;
    this.coinNumTv = coinNumTv;
    this.anchorRv = anchorRv;
    this.callBtn = callBtn;
    this.llPlayAd = llPlayAd;
    this.tvNoThanks = tvNoThanks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBoxBinding bind(@NonNull View rootView) {
    // Index order here fixes the casts below: for example, 0 coin_num_tv becomes a TextView and 2
    // call_btn a Button.
    int[] ids = {R.id.coin_num_tv, R.id.anchor_rv, R.id.call_btn, R.id.ll_play_ad, R.id.tv_no_thanks};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Reached only when the layout lacks one of the five ids; the exception names the first such
      // id.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new LayoutDayBoxBinding(rootView, (TextView) views[0], (RecyclerView) views[1], (Button) views[2],
        (LinearLayout) views[3], (TextView) views[4]);
  }
}
