/*
 * Binds the dialog_bind_invited_code layout, whose root is a ShapeRelativeLayout holding five
 * required child views, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * each child by id in turn and throws at the first one that is missing.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBindInvitedCodeBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnBind;

  @NonNull
  public final ImageView ivClose;

  /**
   * An editable field, unlike the text and image views around it.
   */
  @NonNull
  public final ShapeEditText setInviteCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogBindInvitedCodeBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeTextView btnBind, @NonNull ImageView ivClose,
      @NonNull ShapeEditText setInviteCode, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivClose = ivClose;
    this.setInviteCode = setInviteCode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindInvitedCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's XML layout params are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindInvitedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below so that the inflated
    // view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_bind_invited_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindInvitedCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.btn_bind;
      ShapeTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.set_invite_code;
      ShapeEditText setInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (setInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout or the cast throws ClassCastException.
      return new DialogBindInvitedCodeBinding((ShapeRelativeLayout) rootView, btnBind, ivClose,
          setInviteCode, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with its resource name instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
