/*
 * View binding for dialog_upgrade_layout: it holds the root LinearLayout and six TextViews, each
 * found by id once in bind. inflate reads the layout without attaching it, adds the root to the
 * parent only when asked, then binds it. bind looks the views up in a fixed order and throws on
 * the first id it does not find, so a binding object always has every view.
 */
package com.cb.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.main.R;

public final class DialogUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyId;

  @NonNull
  public final TextView copyPwd;

  @NonNull
  public final TextView myCoins;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPwd;

  private DialogUpgradeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView copyId,
      @NonNull TextView copyPwd, @NonNull TextView myCoins, @NonNull TextView okBtn,
      @NonNull TextView tvId, @NonNull TextView tvPwd) {
    this.rootView = rootView;
    this.copyId = copyId;
    this.copyPwd = copyPwd;
    this.myCoins = myCoins;
    this.okBtn = okBtn;
    this.tvId = tvId;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error below, with id still holding the
    // view that was not found.
    missingId: {
      id = R.id.copy_id;
      TextView copyId = ViewBindings.findChildViewById(rootView, id);
      if (copyId == null) {
        break missingId;
      }

      id = R.id.copy_pwd;
      TextView copyPwd = ViewBindings.findChildViewById(rootView, id);
      if (copyPwd == null) {
        break missingId;
      }

      id = R.id.my_coins;
      TextView myCoins = ViewBindings.findChildViewById(rootView, id);
      if (myCoins == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new DialogUpgradeLayoutBinding((LinearLayout) rootView, copyId, copyPwd, myCoins,
          okBtn, tvId, tvPwd);
    }
    // getResourceName gives the full name for the message, e.g. com.cb.main:id/copy_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
