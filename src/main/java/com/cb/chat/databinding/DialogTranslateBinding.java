/*
 * Gives the translate dialog typed access to its auto-translate row, check icon and close text.
 * inflate inflates the layout detached and adds the root to parent only when attachToParent is
 * true. bind then casts the root to LinearLayout and finds the three children by id.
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

import com.cb.chat.R;

/** Holds the dialog_translate views: the auto-translate row with its check, and close. */
public final class DialogTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoTranslate;

  @NonNull
  public final ImageView ivTranslateCheck;

  @NonNull
  public final TextView tvTranslateClose;

  private DialogTranslateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAutoTranslate,
      @NonNull ImageView ivTranslateCheck, @NonNull TextView tvTranslateClose) {
    this.rootView = rootView;
    this.llAutoTranslate = llAutoTranslate;
    this.ivTranslateCheck = ivTranslateCheck;
    this.tvTranslateClose = tvTranslateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still sizes the root with parent's layout params, and the add is
    // left to the next step.
    View root = inflater.inflate(R.layout.dialog_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View rootView) {
    // The lookups search under rootView, so bind works on any view inflated from dialog_translate,
    // not only on one made by inflate.
    return new DialogTranslateBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_auto_translate),
        rootView.findViewById(R.id.iv_translate_check),
        rootView.findViewById(R.id.tv_translate_close));
  }
}
