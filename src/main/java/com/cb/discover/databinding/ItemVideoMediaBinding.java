/*
 * Binds the video media item layout, rooted at a plain ConstraintLayout, to typed fields for its
 * avatar, action icons, texts, user info panel and video player. inflate creates the view
 * detached, optionally adds it to the given parent, and passes it to bind. bind looks each child
 * up by id in a fixed order; the first lookup that returns null ends the search with a
 * NullPointerException naming that id. Otherwise every reference is handed to the private
 * constructor, which stores them unchanged.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.discover.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.video.EmptyControlVideo;

public final class ItemVideoMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * A ShapeConstraintLayout found as a child; unlike the fragment bindings, this class has no
   * field aliasing the root.
   */
  @NonNull
  public final ShapeConstraintLayout userInfoLayout;

  /**
   * Typed as plain View, so any view class declared under this id satisfies the binding.
   */
  @NonNull
  public final View videoClickView;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Only stores references; callers get instances through bind, which has already checked every
   * view.
   */
  private ItemVideoMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImg, @NonNull ImageView ivCall, @NonNull ImageView ivCountry,
      @NonNull ImageView ivHi, @NonNull ImageView ivReport, @NonNull TextView signTv,
      @NonNull TextView tvCountry, @NonNull TextView tvName,
      @NonNull ShapeConstraintLayout userInfoLayout, @NonNull View videoClickView,
      @NonNull ImageView videoPlayBtn, @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.ivCall = ivCall;
    this.ivCountry = ivCountry;
    this.ivHi = ivHi;
    this.ivReport = ivReport;
    this.signTv = signTv;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.userInfoLayout = userInfoLayout;
    this.videoClickView = videoClickView;
    this.videoPlayBtn = videoPlayBtn;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned root is this layout's own root; attaching, if
    // asked, happens just below.
    View root = inflater.inflate(R.layout.item_video_media, parent, false);
    // With the flag true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a found view
   * or the root has an unexpected class.
   */
  @NonNull
  public static ItemVideoMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One labeled block covers all twelve lookups, so the single throw after it reports whichever
    // id the break left in id.
    missingId: {
      // Id names mix styles, such as avatar_img and ivCall. Each constant must match the layout's
      // id exactly, or the lookup returns null and bind throws.
      id = R.id.avatar_img;
      RoundedImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivHi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ShapeConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_click_view;
      View videoClickView = ViewBindings.findChildViewById(rootView, id);
      if (videoClickView == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // R.id.video_player is the same constant used by ItemCardAnchorBinding, but each search is
      // limited to this root, so the two layouts never clash.
      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve children were found.
      return new ItemVideoMediaBinding((ConstraintLayout) rootView, avatarImg, ivCall, ivCountry,
          ivHi, ivReport, signTv, tvCountry, tvName, userInfoLayout, videoClickView, videoPlayBtn,
          videoPlayer);
    }
    // Example: if avatar_img is found but ivCall is not, the block exits with id equal to
    // R.id.ivCall, and the message ends with that id's "package:id/ivCall" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
