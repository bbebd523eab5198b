/*
 * Binds the dialog_payment layout, whose root is a ShapeConstraintLayout, to nine typed views,
 * including two RecyclerViews, a pay button and a Guideline. Views come either from inflate, which
 * creates the tree and forwards its root to bind, or from bind called directly on an existing
 * root. bind looks up the nine IDs in order and returns a binding only when all exist; otherwise
 * it throws a NullPointerException naming the first missing one. getRoot narrows its return type
 * to ShapeConstraintLayout, so callers get the shape layout without a cast.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("all")
public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, the same type getRoot returns; bind fills it by casting the
   * view it receives.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnPay;

  /**
   * A Guideline only positions other views and draws nothing, yet it is still required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvMyCardsNum;

  @NonNull
  public final TextView tvStrPayMethod;

  @NonNull
  public final TextView tvTime;

  private DialogPaymentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnPay, @NonNull Guideline guideline2, @NonNull ImageView ivBanner,
      @NonNull ImageView ivClock, @NonNull RecyclerView rvPaymentList,
      @NonNull RecyclerView rvProductList, @NonNull TextView tvMyCardsNum,
      @NonNull TextView tvStrPayMethod, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.guideline2 = guideline2;
    this.ivBanner = ivBanner;
    this.ivClock = ivClock;
    this.rvPaymentList = rvPaymentList;
    this.rvProductList = rvProductList;
    this.tvMyCardsNum = tvMyCardsNum;
    this.tvStrPayMethod = tvStrPayMethod;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching happens only through addView below; that call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, so the return is skipped and the throw
    // after the block runs with id set to the missing ID.
    missingId: {
      id = R.id.btnPay;
      ShapeTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvMyCardsNum;
      TextView tvMyCardsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCardsNum == null) {
        break missingId;
      }

      id = R.id.tvStrPayMethod;
      TextView tvStrPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvStrPayMethod == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeConstraintLayout; missing
      // children have already been handled above.
      return new DialogPaymentBinding((ShapeConstraintLayout) rootView, btnPay, guideline2, ivBanner,
          ivClock, rvPaymentList, rvProductList, tvMyCardsNum, tvStrPayMethod, tvTime);
    }
    // Example: with btnPay present but guideline2 absent, control breaks after the second lookup,
    // id is R.id.guideline2, and the message names guideline2 even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
