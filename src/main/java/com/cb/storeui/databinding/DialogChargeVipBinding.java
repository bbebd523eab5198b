/*
 * Binds the dialog_charge_vip layout to its ConstraintLayout root and six children, among them a
 * Banner with a CircleIndicator and a RecyclerView. Both inflate overloads funnel into bind, which
 * resolves every child in order and either returns a complete binding or throws for the first
 * missing one. No view is looked up again after construction.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class DialogChargeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicater;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ShapeConstraintLayout cslContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Each argument comes from a successful lookup in bind, so no field is ever null.
   */
  private DialogChargeVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicator circleIndicater, @NonNull ImageView closeBtn,
      @NonNull ShapeConstraintLayout cslContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.banner = banner;
    this.circleIndicater = circleIndicater;
    this.closeBtn = closeBtn;
    this.cslContent = cslContent;
    this.recyclerView = recyclerView;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to add the root to a
   * window or container.
   */
  @NonNull
  public static DialogChargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which bind expects;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_charge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Exiting this block by break skips the return; since banner is checked first, a layout
    // lacking both banner and tv_recharge reports banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.circleIndicater;
      CircleIndicator circleIndicater = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicater == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cslContent;
      ShapeConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the type of the layout's root, or the cast throws.
      return new DialogChargeVipBinding((ConstraintLayout) rootView, banner, circleIndicater,
          closeBtn, cslContent, recyclerView, tvRecharge);
    }
    // The id of the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
