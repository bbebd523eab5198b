/*
 * Binds the views of the dialog_first_charge layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either uses one of the inflate methods, which create the view
 * tree and hand its root to bind, or passes an already inflated root straight to bind. bind looks
 * up all thirteen child views by resource ID before it runs the private constructor, so an
 * instance exists only once every view was found. getRoot returns the top-level ConstraintLayout.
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

@SuppressWarnings("all")
public final class DialogFirstChargeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is not a lookup result, and bind obtains it by casting the
   * view it was given.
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

  private DialogFirstChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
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

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, and attaching is done by hand below; the parent is still
    // passed so the inflater can build layout params that fit it. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout root, not from parent, even when the root was attached.
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id still holding the ID that was not found.
    missingId: {
      // id is assigned before every lookup so that at a break it names the view being searched
      // for.
      id = R.id.close_btn;
      // findChildViewById searches the children of rootView and their descendants, so a match on
      // rootView itself does not count.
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

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example when bind is handed the root of another layout.
      return new DialogFirstChargeBinding((ConstraintLayout) rootView, closeBtn, cslProduct,
          cslRealContent, discountPriceTv, giveProductTv, ivCoin, ivDiscountBg, ivTopGirl,
          llCountDown, productTv, topImg, tvCountDown, tvDiscount);
    }
    // Example: if close_btn through ivTopGirl are found but llCountDown is absent, the block
    // breaks with id set to R.id.llCountDown, and the message ends with that ID's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
