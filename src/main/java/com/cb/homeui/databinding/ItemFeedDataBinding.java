/*
 * Binds item_feed_data, whose root is a ShapeConstraintLayout, to nine typed child fields. inflate
 * builds the tree, optionally attaches it, and hands it to bind. bind looks up each child by id
 * and either returns the finished binding or throws naming the first missing id. Compared with
 * ItemFeedDataReviewBinding, it also binds ivCoin and tvCallPrice, and its ivVideoCall is a
 * LottieAnimationView rather than a plain ImageView.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cb.homeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedDataBinding implements ViewBinding {
  /**
   * Root of the tree; it is not looked up, only cast in bind.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Declared as a LottieAnimationView, unlike the ImageView with the same id in
   * ItemFeedDataReviewBinding, so each layout must hold the matching class under iv_video_call.
   */
  @NonNull
  public final LottieAnimationView ivVideoCall;

  @NonNull
  public final ShapeLinearLayout sllCountry;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has confirmed all nine children.
   */
  private ItemFeedDataBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCoin, @NonNull ImageView ivCountry,
      @NonNull ImageView ivOnlineStatus, @NonNull LottieAnimationView ivVideoCall,
      @NonNull ShapeLinearLayout sllCountry, @NonNull TextView tvCallPrice,
      @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivCountry = ivCountry;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivVideoCall = ivVideoCall;
    this.sllCountry = sllCountry;
    this.tvCallPrice = tvCallPrice;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params; the view is not added yet.
    View root = inflater.inflate(R.layout.item_feed_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever this line is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDataBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id naming that child.
    // For example, if iv_avatar is found but iv_coin is missing, the message names iv_coin.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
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
      // The assignment casts to LottieAnimationView, so a plain ImageView with this id throws
      // ClassCastException rather than breaking out.
      LottieAnimationView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.sll_country;
      ShapeLinearLayout sllCountry = ViewBindings.findChildViewById(rootView, id);
      if (sllCountry == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      TextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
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

      // Casting the root to ShapeConstraintLayout throws if the layout root is another class.
      return new ItemFeedDataBinding((ShapeConstraintLayout) rootView, ivAvatar, ivCoin, ivCountry,
          ivOnlineStatus, ivVideoCall, sllCountry, tvCallPrice, tvCountry, tvName);
    }
    // Resolves the id saved at the break to its resource name; if these resources do not know the
    // id, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
