/*
 * Binds the dialog_onetime_product layout to six typed view fields, among them a RecyclerView and
 * a close button. Inflating goes through inflate, which hands the root to bind. bind finds each
 * child by ID in a fixed order and builds the binding only when none is missing. The binding only
 * holds references: it sets no adapter on coinRecycler and no listener on closeBtn.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

@SuppressWarnings("all")
public final class DialogOnetimeProductBinding implements ViewBinding {
  /**
   * getRoot returns this field; unlike the public fields, it is obtained by casting rather than by
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView coinRecycler;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView vipPrivilegeTipTv;

  /**
   * Private, so instances come only from bind, after all six views were found.
   */
  private DialogOnetimeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView coinRecycler,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull ImageView ivTopBg,
      @NonNull ImageView topImg, @NonNull TextView vipPrivilegeTipTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coinRecycler = coinRecycler;
    this.contentLayout = contentLayout;
    this.ivTopBg = ivTopBg;
    this.topImg = topImg;
    this.vipPrivilegeTipTv = vipPrivilegeTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnetimeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container to turn its layout attributes into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnetimeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the code reaches addView on null and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_onetime_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnetimeProductBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks out here and falls through to the throw, skipping the
    // return.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coin_recycler;
      RecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coinRecycler == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // This is the last lookup: when only vip_privilege_tip_tv is missing, the five earlier views
      // are found and then discarded, and the error names vip_privilege_tip_tv.
      id = R.id.vip_privilege_tip_tv;
      TextView vipPrivilegeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeTipTv == null) {
        break missingId;
      }

      return new DialogOnetimeProductBinding((ConstraintLayout) rootView, closeBtn, coinRecycler,
          contentLayout, ivTopBg, topImg, vipPrivilegeTipTv);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
