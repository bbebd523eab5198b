/*
 * Binds the dialog_charge_willingness_vip layout to its ConstraintLayout root and thirteen
 * children, most of them TextViews, plus one plain View found by the anim_view id. inflate creates
 * the view tree and hands its root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind resolves the children one by one in field order and constructs the binding only
 * when all are present, throwing for the first absent id otherwise. References are final and never
 * reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

public final class DialogChargeWillingnessVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout cslRealContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWholeBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvVipLogo;

  @NonNull
  public final TextView tvVipMatch;

  @NonNull
  public final TextView tvVipVideo;

  /**
   * Private; bind calls it only after all thirteen lookups succeed, so every field is non-null.
   */
  private DialogChargeWillingnessVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animView, @NonNull TextView btnSend,
      @NonNull ConstraintLayout cslRealContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivWholeBg, @NonNull TextView tvDesc, @NonNull TextView tvDiscount,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvVipLogo, @NonNull TextView tvVipMatch, @NonNull TextView tvVipVideo) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnSend = btnSend;
    this.cslRealContent = cslRealContent;
    this.ivClose = ivClose;
    this.ivWholeBg = ivWholeBg;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvNormalPrice = tvNormalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvVipLogo = tvVipLogo;
    this.tvVipMatch = tvVipMatch;
    this.tvVipVideo = tvVipVideo;
  }

  /**
   * Returns the root passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is unattached.
   */
  @NonNull
  public static DialogChargeWillingnessVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeWillingnessVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_charge_willingness_vip, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeWillingnessVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The break target is the end of this block, so execution only reaches the exception code
    // after a failed lookup. If anim_view and btnSend exist but cslRealContent does not, id is
    // R.id.cslRealContent when the break runs.
    missingId: {
      id = R.id.anim_view;
      // A plain View lookup accepts any view type under anim_view, so this check only fails when
      // the id is absent.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cslRealContent;
      ConstraintLayout cslRealContent = ViewBindings.findChildViewById(rootView, id);
      if (cslRealContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWholeBg;
      ImageView ivWholeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWholeBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNormalPrice;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvVipLogo;
      TextView tvVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLogo == null) {
        break missingId;
      }

      id = R.id.tvVipMatch;
      TextView tvVipMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMatch == null) {
        break missingId;
      }

      id = R.id.tvVipVideo;
      TextView tvVipVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogChargeWillingnessVipBinding((ConstraintLayout) rootView, animView, btnSend,
          cslRealContent, ivClose, ivWholeBg, tvDesc, tvDiscount, tvNormalPrice, tvPrice,
          tvPriceUnit, tvVipLogo, tvVipMatch, tvVipVideo);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
