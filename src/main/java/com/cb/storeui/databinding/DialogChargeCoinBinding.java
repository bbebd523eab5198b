/*
 * Binds the dialog_charge_coin layout to its ConstraintLayout root and seven children, including a
 * RecyclerView and a ShapeConstraintLayout. Callers either use one of the two inflate methods or
 * pass an already inflated root to bind; both routes end in the same lookup sequence. An instance
 * exists only when all seven views were found, and its references never change afterwards.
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

public final class DialogChargeCoinBinding implements ViewBinding {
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
  public final TextView tvDiamondsCount;

  @NonNull
  public final TextView vipPrivilegeTipTv;

  /**
   * Only reached from bind after every lookup succeeded, so all final fields hold non-null views.
   */
  private DialogChargeCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView coinRecycler, @NonNull ShapeConstraintLayout contentLayout,
      @NonNull ImageView ivTopBg, @NonNull ImageView topImg, @NonNull TextView tvDiamondsCount,
      @NonNull TextView vipPrivilegeTipTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coinRecycler = coinRecycler;
    this.contentLayout = contentLayout;
    this.ivTopBg = ivTopBg;
    this.topImg = topImg;
    this.tvDiamondsCount = tvDiamondsCount;
    this.vipPrivilegeTipTv = vipPrivilegeTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the new root instead of the parent; the parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_charge_coin, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeCoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order and the first null stops the sequence, so if coin_recycler is
    // missing the exception names coin_recycler even when later views are missing too.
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

      id = R.id.tv_diamonds_count;
      TextView tvDiamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsCount == null) {
        break missingId;
      }

      id = R.id.vip_privilege_tip_tv;
      TextView vipPrivilegeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeTipTv == null) {
        break missingId;
      }

      // Casting rootView assumes bind received the layout's root ConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogChargeCoinBinding((ConstraintLayout) rootView, closeBtn, coinRecycler,
          contentLayout, ivTopBg, topImg, tvDiamondsCount, vipPrivilegeTipTv);
    }
    // Turns the numeric id into its package:type/entry name so the thrown message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
