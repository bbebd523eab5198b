/*
 * Binds the quick-reply item layout's FrameLayout root, a shaped container, two images and a
 * description text to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind must find every child before the private constructor stores it, so a built
 * binding holds no null view.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemDialogQuickReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cslReplyRoot;

  @NonNull
  public final ImageView enterBtn;

  @NonNull
  public final ImageView hotImg;

  @NonNull
  public final TextView tvQuickReplyDesc;

  private ItemDialogQuickReplyBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout cslReplyRoot, @NonNull ImageView enterBtn,
      @NonNull ImageView hotImg, @NonNull TextView tvQuickReplyDesc) {
    this.rootView = rootView;
    this.cslReplyRoot = cslReplyRoot;
    this.enterBtn = enterBtn;
    this.hotImg = hotImg;
    this.tvQuickReplyDesc = tvQuickReplyDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attachToRoot stays
    // false so the root is returned. Attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.item_dialog_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogQuickReplyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. The first null leaves this block with id still set, so later
    // views are not searched.
    missingId: {
      id = R.id.cslReplyRoot;
      ShapeConstraintLayout cslReplyRoot = ViewBindings.findChildViewById(rootView, id);
      if (cslReplyRoot == null) {
        break missingId;
      }

      id = R.id.enter_btn;
      ImageView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.hot_img;
      ImageView hotImg = ViewBindings.findChildViewById(rootView, id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.tvQuickReplyDesc;
      TextView tvQuickReplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReplyDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given is not a FrameLayout.
      return new ItemDialogQuickReplyBinding((FrameLayout) rootView, cslReplyRoot, enterBtn,
          hotImg, tvQuickReplyDesc);
    }
    // The failed id becomes its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
