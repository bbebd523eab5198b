/*
 * View binding for layout_make_call. It inflates the layout and looks up twelve views under the
 * root, keeping each in a final field beside the root ConstraintLayout. bind finds the views one
 * at a time inside a labeled block. A missing view breaks out of the block to the error, so a
 * binding is built only when all twelve are found.
 */
package com.cb.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.videocall.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** The ringing screen (layout_make_call): the host, the countdown, Decline, Pick Up and the bubble button. */
public final class LayoutMakeCallBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. All twelve views below sit under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDecline;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvRemoteName;

  @NonNull
  public final TextView tvRemoteAge;

  /**
   * Declared as RoundedImageView. If the layout's view with this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivRemoteAvatar;

  @NonNull
  public final ImageView remoteImg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvWating;

  /**
   * Private, so only bind creates a binding, and only after every lookup succeeded. No field is
   * ever null.
   */
  private LayoutMakeCallBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDecline, @NonNull LinearLayout llPickUp, @NonNull ImageView ivMini, @NonNull LottieAnimationView lottieView, @NonNull TextView tvRemoteName, @NonNull TextView tvRemoteAge, @NonNull RoundedImageView ivRemoteAvatar, @NonNull ImageView remoteImg, @NonNull ImageView ivCountry, @NonNull TextView tvCountryName, @NonNull TextView tvCountDown, @NonNull TextView tvWating) {
    this.rootView = rootView;
    this.llDecline = llDecline;
    this.llPickUp = llPickUp;
    this.ivMini = ivMini;
    this.lottieView = lottieView;
    this.tvRemoteName = tvRemoteName;
    this.tvRemoteAge = tvRemoteAge;
    this.ivRemoteAvatar = ivRemoteAvatar;
    this.remoteImg = remoteImg;
    this.ivCountry = ivCountry;
    this.tvCountryName = tvCountryName;
    this.tvCountDown = tvCountDown;
    this.tvWating = tvWating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params. It is added by
    // hand below when asked.
    View root = inflater.inflate(R.layout.layout_make_call, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each id is looked up under the root; the first missing one is named in the error. */
  @NonNull
  public static LayoutMakeCallBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id whose view was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the error lines.
    missingId: {
      // The lookup order decides which id is reported when several are missing. ll_decline is
      // checked first and tv_wating last.
      id = R.id.ll_decline;
      LinearLayout llDecline = ViewBindings.findChildViewById(rootView, id);
      if (llDecline == null) {
        break missingId;
      }

      id = R.id.ll_pick_up;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.iv_mini;
      ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_remote_name;
      TextView tvRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteName == null) {
        break missingId;
      }

      id = R.id.tv_remote_age;
      TextView tvRemoteAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteAge == null) {
        break missingId;
      }

      id = R.id.iv_remote_avatar;
      RoundedImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteAvatar == null) {
        break missingId;
      }

      id = R.id.remote_img;
      ImageView remoteImg = ViewBindings.findChildViewById(rootView, id);
      if (remoteImg == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_wating;
      TextView tvWating = ViewBindings.findChildViewById(rootView, id);
      if (tvWating == null) {
        break missingId;
      }

      // Every view was found. The root itself must be a ConstraintLayout for this cast.
      return new LayoutMakeCallBinding((ConstraintLayout) rootView, llDecline, llPickUp, ivMini, lottieView, tvRemoteName, tvRemoteAge, ivRemoteAvatar, remoteImg, ivCountry, tvCountryName, tvCountDown, tvWating);
    }
    // getResourceName gives the id in the form "package:id/entry", for example
    // "…:id/tv_count_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
