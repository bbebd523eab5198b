/*
 * Holds typed references to the views of the activity_chat_card layout: a ConstraintLayout root
 * and ten required child views. Both inflate methods build the view tree and then hand it to bind,
 * which finds each child by id and fails at the first one that is absent. Callers show getRoot()
 * and work with the public fields.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.view.ShapeView;

public final class ActivityChatCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView animView;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatCard;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvChatCard;

  @NonNull
  public final TextView tvChatCardNum;

  @NonNull
  public final TextView tvChatCardText;

  @NonNull
  public final ShapeView viewBottomBg;

  private ActivityChatCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView animView,
      @NonNull LinearLayout btnSend, @NonNull ImageView ivBack, @NonNull ImageView ivChatCard,
      @NonNull ImageView ivFlag, @NonNull ConstraintLayout topBar, @NonNull TextView tvChatCard,
      @NonNull TextView tvChatCardNum, @NonNull TextView tvChatCardText,
      @NonNull ShapeView viewBottomBg) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.ivChatCard = ivChatCard;
    this.ivFlag = ivFlag;
    this.topBar = topBar;
    this.tvChatCard = tvChatCard;
    this.tvChatCardNum = tvChatCardNum;
    this.tvChatCardText = tvChatCardText;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and the root's XML layout params are dropped
    // because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it build layout params while inflate still returns
    // the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_chat_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    // Any break skips the return below and drops to the throw, so a layout missing a view never
    // gives a half-filled binding.
    missingId: {
      id = R.id.anim_view;
      ShapeView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChatCard;
      ImageView ivChatCard = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCard == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChatCard;
      TextView tvChatCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCard == null) {
        break missingId;
      }

      id = R.id.tvChatCardNum;
      TextView tvChatCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCardNum == null) {
        break missingId;
      }

      id = R.id.tvChatCardText;
      TextView tvChatCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCardText == null) {
        break missingId;
      }

      id = R.id.viewBottomBg;
      ShapeView viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ActivityChatCardBinding((ConstraintLayout) rootView, animView, btnSend, ivBack,
          ivChatCard, ivFlag, topBar, tvChatCard, tvChatCardNum, tvChatCardText, viewBottomBg);
    }
    // getResourceName gives the full "package:id/name" form, e.g. ending in id/anim_view if the
    // first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
