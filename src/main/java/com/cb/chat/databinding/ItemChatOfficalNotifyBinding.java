/*
 * Collects the required views of the item_chat_offical_notify row layout into final, typed fields
 * under a ConstraintLayout root. Inflation goes through inflate, which always defers attaching to
 * its own addView call and then hands the root to bind. bind searches for the six children in a
 * fixed order and gives up at the first one that is absent, reporting that ID in a
 * NullPointerException. Because of this, callers never see a partly filled binding.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatOfficalNotifyBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView redirectContentTv;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * The constructor is private, so an instance exists only after bind has found every argument.
   */
  private ItemChatOfficalNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView contentImg, @NonNull TextView contentTv,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull TextView redirectContentTv, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.contentTv = contentTv;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.redirectContentTv = redirectContentTv;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOfficalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Using no parent means no layout params are derived from a container, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOfficalNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only shapes layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_chat_offical_notify, parent, false);
    // If this flag is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOfficalNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so breaking out leaves the failing ID for the
    // message. The order decides what gets reported: if ll_content and redirect_content_tv are
    // both absent, only ll_content is named.
    missingId: {
      id = R.id.content_img;
      RoundedImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The llContent field is looked up by ll_content here, so a layout change must keep this ID.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.redirect_content_tv;
      TextView redirectContentTv = ViewBindings.findChildViewById(rootView, id);
      if (redirectContentTv == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is some other view type.
      return new ItemChatOfficalNotifyBinding((ConstraintLayout) rootView, contentImg, contentTv,
          ivAvatar, llContent, redirectContentTv, tvMessageTime);
    }
    // This line runs only after a break. getResourceName turns id into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
