/*
 * Binds the item_chat_wait_call row layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a RoundedImageView, three ImageViews and five TextViews. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent by hand, and call
 * bind. bind looks up all ten children by ID in declaration order and returns the holder only if
 * every one is found; otherwise it throws for the first one missing. The fields are final and
 * never null, so adapter code can use them without checks.
 */
package com.cb.chat.databinding;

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

import com.cb.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatWaitCallBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cslTop is a child found by ID and is a different object from the root, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvSendStatus;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups have
   * succeeded.
   */
  private ItemChatWaitCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTop, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivClock, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvAnchorName, @NonNull TextView tvCallMe, @NonNull TextView tvCountDown,
      @NonNull TextView tvMessageTime, @NonNull TextView tvSendStatus) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivClock = ivClock;
    this.ivGiftIcon = ivGiftIcon;
    this.tvAnchorName = tvAnchorName;
    this.tvCallMe = tvCallMe;
    this.tvCountDown = tvCountDown;
    this.tvMessageTime = tvMessageTime;
    this.tvSendStatus = tvSendStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWaitCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWaitCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching is handled below. The parent still lets the
    // root get matching layout params.
    View root = inflater.inflate(R.layout.item_chat_wait_call, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWaitCallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run strictly in order, each writing its ID into id first. If ivClock is missing,
    // for example, the break leaves id equal to R.id.ivClock, and ivGiftIcon through tvSendStatus
    // are never searched.
    missingId: {
      id = R.id.cslTop;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvCallMe;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The IDs here mix naming styles, tv_message_time beside tvCountDown, and each must match
      // the layout exactly as written.
      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvSendStatus;
      TextView tvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children resolve, and this throws
      // ClassCastException if the layout's root is another type.
      return new ItemChatWaitCallBinding((ConstraintLayout) rootView, cslTop, ivAvatar, ivBottomBg,
          ivClock, ivGiftIcon, tvAnchorName, tvCallMe, tvCountDown, tvMessageTime, tvSendStatus);
    }
    // Reached solely through a break; getResourceName turns id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
