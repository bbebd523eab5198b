/*
 * Provides typed access to the activity_logins screen: a close icon, a logo, a password-login
 * button, a policy text and a visitor-login container. Callers either inflate through inflate,
 * which always routes to bind, or call bind on an existing view. bind checks all five ids in order
 * and builds the binding only when every one resolves. Otherwise it throws, naming the first
 * missing id.
 */
package com.cb.loginui.databinding;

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

import com.cb.loginui.R;

/**
 * CBAndroid LoginActivity
 */
public final class ActivityLoginsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * Uses the shape library's button class. bind's assignment fails if the view under
   * tv_password_login is of another type.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeButton tvPasswordLogin;

  @NonNull
  public final TextView tvPolicy;

  /**
   * A ShapeLinearLayout, not a text view, so callers can attach listeners or children to it but
   * cannot set text on it directly.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeLinearLayout tvVisitorLogin;

  private ActivityLoginsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoginLogo,
      @NonNull com.hjq.shape.view.ShapeButton tvPasswordLogin, @NonNull TextView tvPolicy,
      @NonNull com.hjq.shape.layout.ShapeLinearLayout tvVisitorLogin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoginLogo = ivLoginLogo;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPolicy = tvPolicy;
    this.tvVisitorLogin = tvVisitorLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent's layout params apply without attaching. Attachment happens
    // below only when requested.
    View root = inflater.inflate(R.layout.activity_logins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Ids are checked in field order, and the id held when a lookup fails is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      com.hjq.shape.view.ShapeButton tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_visitor_login;
      com.hjq.shape.layout.ShapeLinearLayout tvVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so the constructor never receives null.
      return new ActivityLoginsBinding((ConstraintLayout) rootView, ivClose, ivLoginLogo,
          tvPasswordLogin, tvPolicy, tvVisitorLogin);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
