/*
 * Binds the dialog_charge_8302 layout to typed references for its root and thirteen named child
 * views, so callers reach them without repeated id lookups. Both inflate overloads end in bind,
 * which is also the entry point when the view was inflated elsewhere. bind checks each child in a
 * fixed order and builds the instance only when all are found; otherwise it throws, naming the
 * first absent id. Every field is final and set once in the private constructor, so a returned
 * binding never holds a null view.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ui.view.CountDownView;

public final class DialogCharge8302Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout cslProduct;

  @NonNull
  public final ShapeConstraintLayout cslRealContent;

  @NonNull
  public final ShapeTextView discountPriceTv;

  @NonNull
  public final TextView giveProductTv;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final ImageView ivTopGirl;

  @NonNull
  public final LinearLayoutCompat llCountDown;

  @NonNull
  public final TextView productTv;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final CountDownView tvCountDown;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private DialogCharge8302Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout cslProduct, @NonNull ShapeConstraintLayout cslRealContent,
      @NonNull ShapeTextView discountPriceTv, @NonNull TextView giveProductTv,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDiscountBg, @NonNull ImageView ivTopGirl,
      @NonNull LinearLayoutCompat llCountDown, @NonNull TextView productTv,
      @NonNull ImageView topImg, @NonNull CountDownView tvCountDown, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.cslProduct = cslProduct;
    this.cslRealContent = cslRealContent;
    this.discountPriceTv = discountPriceTv;
    this.giveProductTv = giveProductTv;
    this.ivCoin = ivCoin;
    this.ivDiscountBg = ivDiscountBg;
    this.ivTopGirl = ivTopGirl;
    this.llCountDown = llCountDown;
    this.productTv = productTv;
    this.topImg = topImg;
    this.tvCountDown = tvCountDown;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static DialogCharge8302Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharge8302Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated view itself rather
    // than the parent, and bind needs that view; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_charge_8302, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharge8302Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // A break jumps past the return to the lines after this block, so reaching them means a lookup
    // failed, with id still holding the failed id. For example, if close_btn is found but
    // cslProduct is not, id equals R.id.cslProduct at the break and the remaining eleven ids are
    // never checked.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cslProduct;
      ConstraintLayout cslProduct = ViewBindings.findChildViewById(rootView, id);
      if (cslProduct == null) {
        break missingId;
      }

      id = R.id.cslRealContent;
      ShapeConstraintLayout cslRealContent = ViewBindings.findChildViewById(rootView, id);
      if (cslRealContent == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      ShapeTextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.give_product_tv;
      TextView giveProductTv = ViewBindings.findChildViewById(rootView, id);
      if (giveProductTv == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDiscountBg;
      ImageView ivDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBg == null) {
        break missingId;
      }

      id = R.id.ivTopGirl;
      ImageView ivTopGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGirl == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayoutCompat llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.product_tv;
      TextView productTv = ViewBindings.findChildViewById(rootView, id);
      if (productTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      CountDownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the layout's own root view.
      return new DialogCharge8302Binding((ConstraintLayout) rootView, closeBtn, cslProduct,
          cslRealContent, discountPriceTv, giveProductTv, ivCoin, ivDiscountBg, ivTopGirl,
          llCountDown, productTv, topImg, tvCountDown, tvDiscount);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows the
    // id as named in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
