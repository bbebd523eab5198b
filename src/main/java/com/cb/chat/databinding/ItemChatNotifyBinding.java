/*
 * Gives typed access to the required children of the item_chat_notify row layout: two
 * RoundedImageViews, three TextViews and a LinearLayout, under a ConstraintLayout root. Either
 * inflate overload inflates without attaching, attaches by hand when asked, and passes the root to
 * bind. bind finds the children by ID in a fixed order and throws on the first one it can't find.
 * Only a fully resolved set of views reaches the private constructor, so the final fields are
 * never null.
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

public final class ItemChatNotifyBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView contentImg;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Only bind calls this constructor, after each lookup has succeeded.
   */
  private ItemChatNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView contentImg, @NonNull TextView contentTitle,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.contentTitle = contentTitle;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_chat_notify, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. Because id is set
    // before each search, it holds the failing ID at that point. For example, if content_img
    // resolves but content_title doesn't, the message names content_title and the rest are not
    // searched.
    missingId: {
      id = R.id.content_img;
      RoundedImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemChatNotifyBinding((ConstraintLayout) rootView, contentImg, contentTitle,
          ivAvatar, llContent, tvContent, tvMessageTime);
    }
    // The error path is reached only by a break, with id still holding the ID of the view that
    // wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
