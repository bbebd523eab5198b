/*
 * Holds typed references to the match success screen's views. bind passes the inflated root to the
 * private constructor, which casts it to FrameLayout and looks up the avatars, the texts and the
 * three buttons by id, so callers use fields instead of repeated lookups.
 */
package com.cb.discover.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cb.discover.R;

/** View binding for activity_match_success. */
public final class ActivityMatchSuccessBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView avatarBg;
  @NonNull public final ImageView otherAvatarImg;
  @NonNull public final ImageView selfAvatarImg;
  @NonNull public final TextView contentTv;
  @NonNull public final TextView tv1;
  @NonNull public final View closeBtn;
  @NonNull public final View callHerBtn;
  @NonNull public final View hiBtn;

  /**
   * All lookups run here once per bind. The buttons are typed as plain View, so callers that need
   * a button-specific method must cast.
   */
  private ActivityMatchSuccessBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.avatarBg = rootView.findViewById(R.id.avatar_bg);
    this.otherAvatarImg = rootView.findViewById(R.id.other_avatar_img);
    this.selfAvatarImg = rootView.findViewById(R.id.self_avatar_img);
    this.contentTv = rootView.findViewById(R.id.content_tv);
    this.tv1 = rootView.findViewById(R.id.tv1);
    this.closeBtn = rootView.findViewById(R.id.close_btn);
    this.callHerBtn = rootView.findViewById(R.id.call_her_btn);
    this.hiBtn = rootView.findViewById(R.id.hi_btn);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessBinding bind(@NonNull View rootView) {
    return new ActivityMatchSuccessBinding(rootView);
  }
}
