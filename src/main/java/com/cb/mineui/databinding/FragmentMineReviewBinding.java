/*
 * Holds typed references to the views of the fragment_mine_review layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout and pass the result to bind. bind
 * resolves each required child by id in a fixed order and either builds the binding through the
 * private constructor or stops at the first missing view. Every public field is final and set
 * once, so a binding reflects the view tree as it was when bind ran; views added or replaced later
 * are not picked up.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineReviewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. The child views below are public final
   * fields that only bind fills.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView btnSocialLogin;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMyEdit;

  @NonNull
  public final ImageView ivSecurityCentre;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llName;

  /**
   * Unlike the other fields, this is not looked up by id: bind stores the root itself here, so
   * llTitle and getRoot() refer to the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView llTitle;

  @NonNull
  public final ConstraintLayout mineUserInfoLayout;

  @NonNull
  public final ShapeRelativeLayout rlAbout;

  @NonNull
  public final ShapeRelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlCallLogs;

  @NonNull
  public final LinearLayout rlCoin;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final ImageView rlMyCard;

  @NonNull
  public final RelativeLayout rlMyShare;

  @NonNull
  public final RelativeLayout rlSecurityCentre;

  @NonNull
  public final ShapeRelativeLayout rlSetting;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a constructed binding is null. The argument order must match the call in bind
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentMineReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnSocialLogin, @NonNull ImageView ivAbout, @NonNull ImageView ivAccount,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivLanguage, @NonNull ImageView ivLevel,
      @NonNull ImageView ivMyEdit, @NonNull ImageView ivSecurityCentre, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llName, @NonNull NestedScrollView llTitle,
      @NonNull ConstraintLayout mineUserInfoLayout, @NonNull ShapeRelativeLayout rlAbout,
      @NonNull ShapeRelativeLayout rlAccountInfo, @NonNull RelativeLayout rlCallLogs,
      @NonNull LinearLayout rlCoin, @NonNull RelativeLayout rlCustomerService,
      @NonNull RelativeLayout rlLanguage, @NonNull ImageView rlMyCard,
      @NonNull RelativeLayout rlMyShare, @NonNull RelativeLayout rlSecurityCentre,
      @NonNull ShapeRelativeLayout rlSetting, @NonNull TextView tvCoin, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSocialLogin = btnSocialLogin;
    this.ivAbout = ivAbout;
    this.ivAccount = ivAccount;
    this.ivCustomer = ivCustomer;
    this.ivLanguage = ivLanguage;
    this.ivLevel = ivLevel;
    this.ivMyEdit = ivMyEdit;
    this.ivSecurityCentre = ivSecurityCentre;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivUserAvatar = ivUserAvatar;
    this.llLevel = llLevel;
    this.llName = llName;
    this.llTitle = llTitle;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.rlAbout = rlAbout;
    this.rlAccountInfo = rlAccountInfo;
    this.rlCallLogs = rlCallLogs;
    this.rlCoin = rlCoin;
    this.rlCustomerService = rlCustomerService;
    this.rlLanguage = rlLanguage;
    this.rlMyCard = rlMyCard;
    this.rlMyShare = rlMyShare;
    this.rlSecurityCentre = rlSecurityCentre;
    this.rlSetting = rlSetting;
    this.tvCoin = tvCoin;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached until
   * the caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentMineReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent to build layout params. addView below
    // attaches the view when requested, and only that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children with ViewBindings.findChildViewById, which searches beneath the given view
   * and returns null when nothing matches. The shared id variable always holds the id of the
   * lookup in progress, which lets the code after the labeled block report which view was missing.
   */
  @NonNull
  public static FragmentMineReviewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Example: if rl_language is absent, every lookup before it succeeds and id is left equal to
    // R.id.rl_language. The break then skips the constructor call, the exception names that id,
    // and the later lookups never run.
    missingId: {
      id = R.id.btn_social_login;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class fails here with ClassCastException rather than yielding null.
      ShapeTextView btnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLogin == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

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

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivMyEdit;
      ImageView ivMyEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMyEdit == null) {
        break missingId;
      }

      id = R.id.iv_security_centre;
      ImageView ivSecurityCentre = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityCentre == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the layout's root is not
      // a NestedScrollView.
      NestedScrollView llTitle = (NestedScrollView) rootView;

      id = R.id.mine_user_info_layout;
      ConstraintLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_about;
      ShapeRelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_info;
      ShapeRelativeLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_call_logs;
      RelativeLayout rlCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLogs == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      LinearLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_my_card;
      ImageView rlMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCard == null) {
        break missingId;
      }

      id = R.id.rl_my_share;
      RelativeLayout rlMyShare = ViewBindings.findChildViewById(rootView, id);
      if (rlMyShare == null) {
        break missingId;
      }

      id = R.id.rl_security_centre;
      RelativeLayout rlSecurityCentre = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityCentre == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      ShapeRelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root is cast again for the
      // rootView field and is the same object as llTitle.
      return new FragmentMineReviewBinding((NestedScrollView) rootView, btnSocialLogin, ivAbout,
          ivAccount, ivCustomer, ivLanguage, ivLevel, ivMyEdit, ivSecurityCentre, ivSetting, ivShare,
          ivUserAvatar, llLevel, llName, llTitle, mineUserInfoLayout, rlAbout, rlAccountInfo,
          rlCallLogs, rlCoin, rlCustomerService, rlLanguage, rlMyCard, rlMyShare, rlSecurityCentre,
          rlSetting, tvCoin, tvUserId, tvUserName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced; the message
    // carries the name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
