/*
 * Binds the content of mine_charge_layout into a parent supplied by the caller, rather than
 * wrapping a root of its own. inflate adds the layout's views to that parent and then binds the
 * parent itself, so getRoot returns the parent. bind finds six required children by id and throws,
 * naming the first missing one, if any lookup fails.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

public final class MineChargeLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view bind received; after inflate it is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDiamondLayout;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final ImageView rlMyCard;

  @NonNull
  public final TextView tvExDes;

  @NonNull
  public final TextView tvMyCoins;

  private MineChargeLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDiamondLayout, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llVip, @NonNull ImageView rlMyCard, @NonNull TextView tvExDes,
      @NonNull TextView tvMyCoins) {
    this.rootView = rootView;
    this.clDiamondLayout = clDiamondLayout;
    this.llDiamond = llDiamond;
    this.llVip = llVip;
    this.rlMyCard = rlMyCard;
    this.tvExDes = tvExDes;
    this.tvMyCoins = tvMyCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, so this layout can only be inflated into an existing
   * ViewGroup.
   */
  @NonNull
  public static MineChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately, which is why
    // bind can search from parent instead of from a returned view.
    inflater.inflate(R.layout.mine_charge_layout, parent);
    // The lookups cover all of parent's descendants, so a view with the same id that was already
    // inside parent before the new content would be found first.
    return bind(parent);
  }

  @NonNull
  public static MineChargeLayoutBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Example: if tv_ex_des is missing, the first four lookups succeed and id equals
    // R.id.tv_ex_des. tv_my_coins is never searched, and the exception names tv_ex_des.
    missingId: {
      id = R.id.cl_diamond_layout;
      ConstraintLayout clDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDiamondLayout == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_my_card;
      ImageView rlMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCard == null) {
        break missingId;
      }

      id = R.id.tv_ex_des;
      TextView tvExDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExDes == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so bind accepts any kind of View as long as all
      // six children are found beneath it.
      return new MineChargeLayoutBinding(rootView, clDiamondLayout, llDiamond, llVip, rlMyCard,
          tvExDes, tvMyCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
