/*
 * Binds item_feed_data_review, rooted at a ShapeConstraintLayout, to seven typed child fields. It
 * mirrors ItemFeedDataBinding, but has no coin icon or call price text, and its video call view is
 * a plain ImageView. inflate builds the tree and passes it to bind, which returns only when every
 * child is found and otherwise throws naming the first missing id.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedDataReviewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Typed as ImageView, so any ImageView subclass under iv_video_call in this layout satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ShapeLinearLayout sllCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private ItemFeedDataReviewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivVideoCall,
      @NonNull ShapeLinearLayout sllCountry, @NonNull TextView tvCountry,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivVideoCall = ivVideoCall;
    this.sllCountry = sllCountry;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_feed_data_review, parent, false);
    // When attachToParent is true, parent must be non-null because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDataReviewBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one leaves the block with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the absent child. For
    // example, if iv_avatar and iv_country are present but iv_online_status is missing, the
    // message names iv_online_status.
    missingId: {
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

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.sll_country;
      ShapeLinearLayout sllCountry = ViewBindings.findChildViewById(rootView, id);
      if (sllCountry == null) {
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

      // Reached only after all seven lookups succeed; the root cast throws if the layout root is
      // not a ShapeConstraintLayout.
      return new ItemFeedDataReviewBinding((ShapeConstraintLayout) rootView, ivAvatar, ivCountry,
          ivOnlineStatus, ivVideoCall, sllCountry, tvCountry, tvName);
    }
    // Converts the saved id to its resource name; if these resources lack the id, this call throws
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
