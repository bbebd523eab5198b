/*
 * Binds the anchor card item layout, rooted at a CardView, to public final fields for its buttons,
 * avatar, country views, seek bar and video player. inflate always creates the view detached,
 * optionally adds it to the parent, and then calls bind. bind looks up each required child by id
 * in field order and throws a NullPointerException naming the first id it cannot find. No field
 * aliases the root here, so the CardView is reachable only through getRoot.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.discover.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.video.EmptyControlVideo;

public final class ItemCardAnchorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView btnCall;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnMsg;

  /**
   * Typed as plain View, so the layout may declare any view class under this id without breaking
   * the binding.
   */
  @NonNull
  public final View btnVideoPause;

  @NonNull
  public final ImageButton btnVideoPlayer;

  @NonNull
  public final ConstraintLayout cslAnchorInfo;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Private, so instances come only from bind after all twelve views were found.
   */
  private ItemCardAnchorBinding(@NonNull CardView rootView, @NonNull LottieAnimationView btnCall,
      @NonNull ImageButton btnMore, @NonNull ImageButton btnMsg, @NonNull View btnVideoPause,
      @NonNull ImageButton btnVideoPlayer, @NonNull ConstraintLayout cslAnchorInfo,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvCountry, @NonNull TextView tvName,
      @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.btnMsg = btnMsg;
    this.btnVideoPause = btnVideoPause;
    this.btnVideoPlayer = btnVideoPlayer;
    this.cslAnchorInfo = cslAnchorInfo;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.seekBar = seekBar;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done by hand below so
    // bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_card_anchor, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first missing child and with ClassCastException if a
   * found view or the root has another class than expected.
   */
  @NonNull
  public static ItemCardAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets one throw at its end serve all twelve lookups; any null result breaks
    // out with id still naming that view.
    missingId: {
      // findChildViewById searches every descendant of the root but never the root itself. Its
      // generic result is cast at this assignment, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      id = R.id.btn_call;
      LottieAnimationView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageButton btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_video_pause;
      View btnVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPause == null) {
        break missingId;
      }

      id = R.id.btn_video_player;
      ImageButton btnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlayer == null) {
        break missingId;
      }

      id = R.id.cslAnchorInfo;
      ConstraintLayout cslAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cslAnchorInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The CardView cast runs only once all twelve lookups succeed, so a wrong root type surfaces
      // only when every child exists.
      return new ItemCardAnchorBinding((CardView) rootView, btnCall, btnMore, btnMsg, btnVideoPause,
          btnVideoPlayer, cslAnchorInfo, ivAvatar, ivCountry, seekBar, tvCountry, tvName,
          videoPlayer);
    }
    // Example: a layout lacking seek_bar passes the first eight lookups and breaks with id set to
    // R.id.seek_bar. The message then names seek_bar, even if views checked later are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
