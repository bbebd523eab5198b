/*
 * Gives typed access to the five views of the clear-history dialog layout. Either inflate overload
 * builds R.layout.dialog_message_clear_history and passes its root to bind. bind finds each view
 * beneath the ConstraintLayout root and returns a binding only if all five exist; otherwise it
 * throws, naming the first one that is absent.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;

public final class DialogMessageClearHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llAutoClearConversation;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogMessageClearHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView confirmBtn, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAutoClearConversation, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.ivCheck = ivCheck;
    this.llAutoClearConversation = llAutoClearConversation;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageClearHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageClearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root that bind expects.
    // Adding it to parent is done by hand only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_clear_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageClearHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      // Checked in this order; a layout lacking both close_btn and title_tv reports only
      // close_btn, because the first miss ends the search.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llAutoClearConversation;
      LinearLayout llAutoClearConversation = ViewBindings.findChildViewById(rootView, id);
      if (llAutoClearConversation == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, even after every lookup has succeeded.
      return new DialogMessageClearHistoryBinding((ConstraintLayout) rootView, closeBtn, confirmBtn,
          ivCheck, llAutoClearConversation, titleTv);
    }
    // getResourceName converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
