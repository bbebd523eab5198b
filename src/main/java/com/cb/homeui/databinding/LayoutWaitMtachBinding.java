/*
 * Binds the four id'd child views of the layout_wait_mtach layout to final fields, so code can set
 * the title, online count and related views directly. inflate builds the view tree and delegates
 * to bind, and bind can also be called on a view inflated elsewhere. bind finds each child by id
 * in a fixed order and throws on the first one that is absent.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;

/**
 * CBAndroid 开始匹配 LayoutWaitMtach
 */
public final class LayoutWaitMtachBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind assumes the layout's top element is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Declared as the AndroidX LinearLayoutCompat, so the view under ll_card_num must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat llCardNum;

  @NonNull
  public final TextView tvOnlineNumber;

  @NonNull
  public final TextView tvTitle;

  private LayoutWaitMtachBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull LinearLayoutCompat llCardNum, @NonNull TextView tvOnlineNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.llCardNum = llCardNum;
    this.tvOnlineNumber = tvOnlineNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitMtachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitMtachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params are computed from parent without adding the view.
    // The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_wait_mtach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitMtachBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // If both fl_avatar and tv_title are missing, only fl_avatar is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ll_card_num;
      LinearLayoutCompat llCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llCardNum == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so the layout must declare exactly
      // tvOnlineNumber for this lookup to succeed.
      id = R.id.tvOnlineNumber;
      TextView tvOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWaitMtachBinding((ConstraintLayout) rootView, flAvatar, llCardNum,
          tvOnlineNumber, tvTitle);
    }
    // Converts the numeric id back into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
