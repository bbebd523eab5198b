/*
 * Binds the views of the mine features list layout. inflate places the layout's views into a given
 * parent and then calls bind on that parent. bind finds twenty-two required views by resource ID,
 * types each one as its declared class and passes them all to the private constructor. The
 * resulting object exposes those views as public final fields and returns the searched view from
 * getRoot. Callers with an existing hierarchy can call bind directly. Either path fails with a
 * NullPointerException naming the first ID not found, so a returned binding never holds a null
 * view.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Immutable holder: every field is final and set once, so a binding reflects the views found at
 * bind time and is not refreshed if the hierarchy later changes.
 */
public final class MineFeaturesListLayoutBinding implements ViewBinding {
  /**
   * The view that bind searched. For bindings made by inflate this is the parent passed in, not a
   * view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Every view field below is assigned only in the constructor and is non-null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivEnter1;

  @NonNull
  public final ImageView ivEnter2;

  @NonNull
  public final ImageView ivEnter3;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivInviteEnter;

  @NonNull
  public final ImageView ivMyInvite;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTask;

  /**
   * The ShapeRelativeLayout fields come from the same ID lookup as the image views, so a layout
   * element with one of these IDs but a different class fails with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final ShapeRelativeLayout rlAccountInfo;

  @NonNull
  public final ShapeRelativeLayout rlCustomerService;

  @NonNull
  public final ShapeRelativeLayout rlInvite;

  @NonNull
  public final ShapeRelativeLayout rlMyInvite;

  @NonNull
  public final ShapeRelativeLayout rlPhone;

  @NonNull
  public final ShapeRelativeLayout rlSetting;

  @NonNull
  public final ShapeRelativeLayout rlTask;

  @NonNull
  public final TextView tvInviteIncome;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as ShapeView, not TextView, because bind assigns the view with ID tvRedDot to a
   * ShapeView local.
   */
  @NonNull
  public final ShapeView tvRedDot;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   * Arguments are stored in the same order as the field declarations.
   */
  private MineFeaturesListLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAccount,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivEnter1, @NonNull ImageView ivEnter2,
      @NonNull ImageView ivEnter3, @NonNull ImageView ivInvite, @NonNull ImageView ivInviteEnter,
      @NonNull ImageView ivMyInvite, @NonNull ImageView ivPhone, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTask, @NonNull ShapeRelativeLayout rlAccountInfo,
      @NonNull ShapeRelativeLayout rlCustomerService, @NonNull ShapeRelativeLayout rlInvite,
      @NonNull ShapeRelativeLayout rlMyInvite, @NonNull ShapeRelativeLayout rlPhone,
      @NonNull ShapeRelativeLayout rlSetting, @NonNull ShapeRelativeLayout rlTask,
      @NonNull TextView tvInviteIncome, @NonNull TextView tvMyInvite, @NonNull TextView tvPhoneNum,
      @NonNull ShapeView tvRedDot) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivCustomer = ivCustomer;
    this.ivEnter1 = ivEnter1;
    this.ivEnter2 = ivEnter2;
    this.ivEnter3 = ivEnter3;
    this.ivInvite = ivInvite;
    this.ivInviteEnter = ivInviteEnter;
    this.ivMyInvite = ivMyInvite;
    this.ivPhone = ivPhone;
    this.ivSetting = ivSetting;
    this.ivTask = ivTask;
    this.rlAccountInfo = rlAccountInfo;
    this.rlCustomerService = rlCustomerService;
    this.rlInvite = rlInvite;
    this.rlMyInvite = rlMyInvite;
    this.rlPhone = rlPhone;
    this.rlSetting = rlSetting;
    this.rlTask = rlTask;
    this.tvInviteIncome = tvInviteIncome;
    this.tvMyInvite = tvMyInvite;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRedDot = tvRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For inflate this is the parent, which may also hold views that were there before this layout
    // was added.
    return rootView;
  }

  @NonNull
  public static MineFeaturesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly before anything
    // is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept
    // because bind then runs on parent itself.
    inflater.inflate(R.layout.mine_features_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFeaturesListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each break jumps past the return to the throw below, with id still holding
    // the ID whose lookup failed.
    missingId: {
      // Example: if iv_account and iv_customer are found but ivEnter1 is not, id equals
      // R.id.ivEnter1 when the block is left, and the exception message names that entry.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivEnter1;
      ImageView ivEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter1 == null) {
        break missingId;
      }

      id = R.id.ivEnter2;
      ImageView ivEnter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter2 == null) {
        break missingId;
      }

      id = R.id.ivEnter3;
      ImageView ivEnter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter3 == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_invite_enter;
      ImageView ivInviteEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteEnter == null) {
        break missingId;
      }

      id = R.id.iv_my_invite;
      ImageView ivMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInvite == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.rl_account_info;
      ShapeRelativeLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      ShapeRelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      ShapeRelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.rl_my_invite;
      ShapeRelativeLayout rlMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInvite == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      ShapeRelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      ShapeRelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_task;
      ShapeRelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.tvInviteIncome;
      TextView tvInviteIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_invite;
      TextView tvMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvite == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      ShapeView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view.
      return new MineFeaturesListLayoutBinding(rootView, ivAccount, ivCustomer, ivEnter1, ivEnter2,
          ivEnter3, ivInvite, ivInviteEnter, ivMyInvite, ivPhone, ivSetting, ivTask, rlAccountInfo,
          rlCustomerService, rlInvite, rlMyInvite, rlPhone, rlSetting, rlTask, tvInviteIncome,
          tvMyInvite, tvPhoneNum, tvRedDot);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // local missingId may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same exception type as the null-parent check in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
