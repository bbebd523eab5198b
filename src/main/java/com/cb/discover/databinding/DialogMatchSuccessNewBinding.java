/*
 * Holds typed references to the twelve child views of the dialog_match_success_new layout, among
 * them a video view, a call button, avatar and picture images, and name, age and description
 * texts. inflate builds the layout and hands its root to bind. bind resolves each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance never has a null field.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.discover.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.IconButton;
import com.ui.view.video.EmptyControlVideo;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class DialogMatchSuccessNewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EmptyControlVideo anchorVideo;

  @NonNull
  public final IconButton callBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageView rivAnchorAvatar;

  @NonNull
  public final RoundedImageView rivPic;

  /**
   * Unlike the root, this is a child looked up by its own id, so it is a separate
   * ShapeConstraintLayout from rootView.
   */
  @NonNull
  public final ShapeConstraintLayout sclTopContent;

  @NonNull
  public final ShapeFrameLayout sflContent;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private DialogMatchSuccessNewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EmptyControlVideo anchorVideo, @NonNull IconButton callBtn,
      @NonNull ImageView ivClose, @NonNull ImageView ivSayHi, @NonNull ProgressBar progressBar,
      @NonNull RoundedImageView rivAnchorAvatar, @NonNull RoundedImageView rivPic,
      @NonNull ShapeConstraintLayout sclTopContent, @NonNull ShapeFrameLayout sflContent,
      @NonNull TextView tvAge, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.anchorVideo = anchorVideo;
    this.callBtn = callBtn;
    this.ivClose = ivClose;
    this.ivSayHi = ivSayHi;
    this.progressBar = progressBar;
    this.rivAnchorAvatar = rivAnchorAvatar;
    this.rivPic = rivPic;
    this.sclTopContent = sclTopContent;
    this.sflContent = sflContent;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for the root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_match_success_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchSuccessNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor call and goes to the error path, with id
    // still holding the id of the failed lookup.
    missingId: {
      id = R.id.anchorVideo;
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest one, anchorVideo first if it is among them.
      EmptyControlVideo anchorVideo = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideo == null) {
        break missingId;
      }

      id = R.id.call_btn;
      IconButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSayHi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rivAnchorAvatar;
      RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.rivPic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.sclTopContent;
      ShapeConstraintLayout sclTopContent = ViewBindings.findChildViewById(rootView, id);
      if (sclTopContent == null) {
        break missingId;
      }

      id = R.id.sflContent;
      ShapeFrameLayout sflContent = ViewBindings.findChildViewById(rootView, id);
      if (sflContent == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, so a root of any other type ends in ClassCastException after
      // all twelve lookups have passed.
      return new DialogMatchSuccessNewBinding((ShapeConstraintLayout) rootView, anchorVideo, callBtn,
          ivClose, ivSayHi, progressBar, rivAnchorAvatar, rivPic, sclTopContent, sflContent, tvAge,
          tvDesc, tvName);
    }
    // Built from the resource name rather than the integer, so a missing progressBar shows up as a
    // name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
