/*
 * Binds the item_anchor_profile_album layout, whose root is a ConstraintLayout, to typed fields
 * for eight child views. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an existing tree to bind. bind checks the children in a fixed order and returns only
 * when all eight are found; otherwise it throws with the resource name of the first missing id.
 * The fields are final and assigned once, so a binding stays tied to one view tree.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAnchorProfileAlbumBinding implements ViewBinding {
  /**
   * Reached through getRoot; unlike the other fields it is not found by id but is the view passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout albumLikeLayout;

  @NonNull
  public final TextView albumLikeTv;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ShapeLinearLayout lockLayout;

  @NonNull
  public final ImageView newLabelImg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final RelativeLayout unlockLayout;

  @NonNull
  public final ImageView videoPlayerImg;

  /**
   * Because this constructor is private, callers cannot skip the checks in bind.
   */
  private ItemAnchorProfileAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout albumLikeLayout, @NonNull TextView albumLikeTv,
      @NonNull RoundedImageView imageView, @NonNull ShapeLinearLayout lockLayout,
      @NonNull ImageView newLabelImg, @NonNull TextView numTv, @NonNull RelativeLayout unlockLayout,
      @NonNull ImageView videoPlayerImg) {
    this.rootView = rootView;
    this.albumLikeLayout = albumLikeLayout;
    this.albumLikeTv = albumLikeTv;
    this.imageView = imageView;
    this.lockLayout = lockLayout;
    this.newLabelImg = newLabelImg;
    this.numTv = numTv;
    this.unlockLayout = unlockLayout;
    this.videoPlayerImg = videoPlayerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorProfileAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorProfileAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is controlled by the flag below rather than by
    // the inflater.
    View root = inflater.inflate(R.layout.item_anchor_profile_album, parent, false);
    // parent is nullable in the signature, but this branch dereferences it, so attachToParent true
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorProfileAlbumBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one leaves the block with its id.
    int id;
    // id always holds the last id tried, so a break out of this block names the missing child. For
    // example, if lock_layout is missing, the first three lookups succeed and id is
    // R.id.lock_layout.
    missingId: {
      id = R.id.album_like_layout;
      // The typed assignment casts the found view to ShapeLinearLayout, so a view of a different
      // class raises ClassCastException instead of producing null.
      ShapeLinearLayout albumLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLikeLayout == null) {
        break missingId;
      }

      id = R.id.album_like_tv;
      TextView albumLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (albumLikeTv == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      ShapeLinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.new_label_img;
      ImageView newLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (newLabelImg == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      RelativeLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.video_player_img;
      ImageView videoPlayerImg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerImg == null) {
        break missingId;
      }

      // This is the only normal return; the root is cast to ConstraintLayout, which throws if the
      // layout root is another class.
      return new ItemAnchorProfileAlbumBinding((ConstraintLayout) rootView, albumLikeLayout,
          albumLikeTv, imageView, lockLayout, newLabelImg, numTv, unlockLayout, videoPlayerImg);
    }
    // getResourceName gives the full resource name and throws its own exception for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
