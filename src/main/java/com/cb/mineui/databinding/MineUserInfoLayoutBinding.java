/*
 * Binds the views of the user info layout in the same way. inflate puts the layout's views into
 * the given parent and binds that parent. bind looks up eight required views by ID, among them a
 * RoundedImageView avatar and a RelativeLayout with ID mine_user_info_layout, then builds the
 * binding. A missing ID ends binding with a NullPointerException that names it; otherwise every
 * public field is non-null.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MineUserInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate it is the parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeTextView btnSocialLogin;

  @NonNull
  public final ImageView ivEditUser;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  /**
   * Looked up by ID like the other fields, so it must exist within rootView and is a separate
   * reference from getRoot.
   */
  @NonNull
  public final RelativeLayout mineUserInfoLayout;

  @NonNull
  public final ShapeLinearLayout rlLevel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private MineUserInfoLayoutBinding(@NonNull View rootView, @NonNull ShapeTextView btnSocialLogin,
      @NonNull ImageView ivEditUser, @NonNull ImageView ivLevel,
      @NonNull RoundedImageView ivUserAvatar, @NonNull RelativeLayout mineUserInfoLayout,
      @NonNull ShapeLinearLayout rlLevel, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSocialLogin = btnSocialLogin;
    this.ivEditUser = ivEditUser;
    this.ivLevel = ivLevel;
    this.ivUserAvatar = ivUserAvatar;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.rlLevel = rlLevel;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent, so the binding's root is
    // the caller's view group.
    inflater.inflate(R.layout.mine_user_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and reaches the throw with id set to the lookup that failed. For
    // example, a missing iv_level leaves id equal to R.id.iv_level.
    missingId: {
      id = R.id.btn_social_login;
      ShapeTextView btnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLogin == null) {
        break missingId;
      }

      id = R.id.iv_edit_user;
      ImageView ivEditUser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUser == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.mine_user_info_layout;
      RelativeLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_level;
      ShapeLinearLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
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

      // Reached only when every lookup above found its view.
      return new MineUserInfoLayoutBinding(rootView, btnSocialLogin, ivEditUser, ivLevel,
          ivUserAvatar, mineUserInfoLayout, rlLevel, tvUserId, tvUserName);
    }
    // Converts the failed numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
