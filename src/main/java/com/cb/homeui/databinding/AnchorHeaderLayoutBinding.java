/*
 * Looks up the ten views of the host profile page's title bar under one root view and keeps them
 * as typed final fields, so callers reach them without repeated lookups. bind walks an id array in
 * the same order as the constructor's parameters. It stops at the first id that has no view and
 * casts each found view by its index. getRoot hands back the view that was searched, not the bar's
 * own layout.
 */
package com.cb.homeui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/** Typed references to the views of anchor_header_layout, the host profile page's title bar. */
public final class AnchorHeaderLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given, returned unchanged by getRoot, so it can be larger than
   * navbarRootLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeConstraintLayout navbarRootLayout;

  @NonNull
  public final ImageView navbarBackBtn;

  @NonNull
  public final ImageView navbarReportBtn;

  @NonNull
  public final ImageView navbarGiftImg;

  @NonNull
  public final ImageView navbarLikeImg;

  @NonNull
  public final TextView navbarNameTv;

  @NonNull
  public final TextView activeTimeTv;

  @NonNull
  public final TextView postCountTv;

  @NonNull
  public final TextView followCountTv;

  @NonNull
  public final LinearLayout headInfoLayout;

  private AnchorHeaderLayoutBinding(@NonNull View rootView, @NonNull ShapeConstraintLayout navbarRootLayout,
      @NonNull ImageView navbarBackBtn, @NonNull ImageView navbarReportBtn, @NonNull ImageView navbarGiftImg,
      @NonNull ImageView navbarLikeImg, @NonNull TextView navbarNameTv, @NonNull TextView activeTimeTv,
      @NonNull TextView postCountTv, @NonNull TextView followCountTv, @NonNull LinearLayout headInfoLayout) {
    this.rootView = rootView;
    this.navbarRootLayout = navbarRootLayout;
    this.navbarBackBtn = navbarBackBtn;
    this.navbarReportBtn = navbarReportBtn;
    this.navbarGiftImg = navbarGiftImg;
    this.navbarLikeImg = navbarLikeImg;
    this.navbarNameTv = navbarNameTv;
    this.activeTimeTv = activeTimeTv;
    this.postCountTv = postCountTv;
    this.followCountTv = followCountTv;
    this.headInfoLayout = headInfoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the title bar found under rootView (the page's content view). */
  @NonNull
  public static AnchorHeaderLayoutBinding bind(@NonNull View rootView) {
    // The order here is tied to the casts below: index 0 must stay navbar_root_layout and index 9
    // head_info_layout. Adding or moving an id means moving its cast too, or a ClassCastException
    // follows.
    int[] ids = {R.id.navbar_root_layout, R.id.navbar_back_btn, R.id.navbar_report_btn, R.id.navbar_gift_img,
        R.id.navbar_like_img, R.id.navbar_name_tv, R.id.active_time_tv, R.id.post_count_tv,
        R.id.follow_count_tv, R.id.head_info_layout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the root's descendants by id, so a layout variant lacking any of the ten ids
      // fails here rather than leaving a null field.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Turns the int id into its package:type/name form for the message, so a missing back
        // button would name navbar_back_btn.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        // The first missing id ends the loop, so only one name is reported even when several views
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new AnchorHeaderLayoutBinding(rootView, (ShapeConstraintLayout) views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5],
        (TextView) views[6], (TextView) views[7], (TextView) views[8], (LinearLayout) views[9]);
  }
}
