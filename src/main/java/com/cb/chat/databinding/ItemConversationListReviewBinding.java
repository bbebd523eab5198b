/*
 * Maps the item_conversation_list_review row layout onto typed fields: ten required children under
 * a ShapeConstraintLayout root, including an EmojiTextView and a ShapeTextView. Callers inflate
 * through either inflate overload, or pass an existing root to bind. In both cases bind resolves
 * each child by ID, checks it against null and builds the immutable holder. The first missing
 * child stops the process with an exception naming its ID, so no half-built binding is returned.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemConversationListReviewBinding implements ViewBinding {
  /**
   * The root keeps the ShapeConstraintLayout type through getRoot, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final LinearLayout intimateValueLayout;

  @NonNull
  public final TextView intimateValuesTv;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView labelNewImg;

  @NonNull
  public final ImageView onlineStatusImg;

  /**
   * This is typed EmojiTextView, not plain TextView, and the layout's view with this ID must
   * actually be that class.
   */
  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * This field is a ShapeTextView, so the view with ID tv_new_count must be one.
   */
  @NonNull
  public final ShapeTextView tvNewCount;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * checked.
   */
  private ItemConversationListReviewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView countryImg, @NonNull LinearLayout intimateValueLayout,
      @NonNull TextView intimateValuesTv, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView labelNewImg, @NonNull ImageView onlineStatusImg,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvName, @NonNull ShapeTextView tvNewCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.intimateValueLayout = intimateValueLayout;
    this.intimateValuesTv = intimateValuesTv;
    this.ivAvatar = ivAvatar;
    this.labelNewImg = labelNewImg;
    this.onlineStatusImg = onlineStatusImg;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNewCount = tvNewCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationListReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. Passing parent only influences the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_conversation_list_review, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so after a break id names the first absent view. If
    // intimate_value_layout is missing, for instance, the message names it and the eight later IDs
    // are skipped.
    missingId: {
      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.intimate_value_layout;
      LinearLayout intimateValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueLayout == null) {
        break missingId;
      }

      id = R.id.intimate_values_tv;
      TextView intimateValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (intimateValuesTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.label_new_img;
      ImageView labelNewImg = ViewBindings.findChildViewById(rootView, id);
      if (labelNewImg == null) {
        break missingId;
      }

      id = R.id.online_status_img;
      ImageView onlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // The lookup's return type follows from the variable it is assigned to. A view with this ID
      // but the wrong class therefore throws ClassCastException here rather than returning null.
      EmojiTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      ShapeTextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout throws ClassCastException if the inflated layout's root
      // is another class.
      return new ItemConversationListReviewBinding((ShapeConstraintLayout) rootView, countryImg,
          intimateValueLayout, intimateValuesTv, ivAvatar, labelNewImg, onlineStatusImg, tvMessage,
          tvName, tvNewCount, tvTime);
    }
    // This runs only on the break path. getResourceName turns the numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
