/*
 * Holds the block-tip dialog's message text and its two buttons under a LinearLayout root. The
 * one-argument inflate defers to the three-argument one with no parent. That one inflates without
 * attaching, adds the root to the parent only when asked, and then passes the root to bind, which
 * looks up each view by id.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cb.mineui.R;

/** View references for dialog_block_tip. */
public final class DialogBlockTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogBlockTipBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // always gets the dialog's view, and any attaching happens afterwards.
    View root = inflater.inflate(R.layout.dialog_block_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockTipBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so the layout's top element must be one or the cast
    // throws.
    return new DialogBlockTipBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.contentTv), rootView.findViewById(R.id.tvCancel),
        rootView.findViewById(R.id.tvConfirm));
  }
}
