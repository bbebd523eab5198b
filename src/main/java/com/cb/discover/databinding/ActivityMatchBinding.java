/*
 * Holds typed references to the views of the activity_match layout. Either inflate overload
 * inflates the layout and passes the new root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find. On success every field is
 * non-null, and getRoot returns the ShapeConstraintLayout root, which cslRoot also references.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.discover.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.rollingtextview.RollingTextView;

/**
 * The constructor is private, so instances come only from bind, and the final fields are never
 * reassigned after construction.
 */
public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView btnMatch;

  /**
   * The same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final ShapeConstraintLayout cslRoot;

  @NonNull
  public final RollingTextView girlNumTv;

  @NonNull
  public final Group groupMatchSearching;

  @NonNull
  public final Group groupMatchStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMatchVideo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundedImageView rivAnchorAvatar;

  @NonNull
  public final RoundedImageView rivAnchorAvatar2;

  @NonNull
  public final TextView tvFinding;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvStartTips;

  private ActivityMatchBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView btnMatch, @NonNull ShapeConstraintLayout cslRoot,
      @NonNull RollingTextView girlNumTv, @NonNull Group groupMatchSearching,
      @NonNull Group groupMatchStart, @NonNull ImageView ivBack, @NonNull ImageView ivHangUp,
      @NonNull ImageView ivMatchVideo, @NonNull LottieAnimationView lottieView,
      @NonNull RoundedImageView rivAnchorAvatar, @NonNull RoundedImageView rivAnchorAvatar2,
      @NonNull TextView tvFinding, @NonNull TextView tvSearching, @NonNull TextView tvStartTips) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.cslRoot = cslRoot;
    this.girlNumTv = girlNumTv;
    this.groupMatchSearching = groupMatchSearching;
    this.groupMatchStart = groupMatchStart;
    this.ivBack = ivBack;
    this.ivHangUp = ivHangUp;
    this.ivMatchVideo = ivMatchVideo;
    this.lottieView = lottieView;
    this.rivAnchorAvatar = rivAnchorAvatar;
    this.rivAnchorAvatar2 = rivAnchorAvatar2;
    this.tvFinding = tvFinding;
    this.tvSearching = tvSearching;
    this.tvStartTips = tvStartTips;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container-derived layout params are made for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is left to the explicit addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming that missing view for the message after the block.
    missingId: {
      id = R.id.btnMatch;
      // findChildViewById searches the views below rootView. The first null result ends the block,
      // and later views are never looked up.
      TextView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException, not the missing-view error, if the layout's
      // root is not a ShapeConstraintLayout.
      ShapeConstraintLayout cslRoot = (ShapeConstraintLayout) rootView;

      id = R.id.girl_num_tv;
      RollingTextView girlNumTv = ViewBindings.findChildViewById(rootView, id);
      if (girlNumTv == null) {
        break missingId;
      }

      id = R.id.groupMatchSearching;
      Group groupMatchSearching = ViewBindings.findChildViewById(rootView, id);
      if (groupMatchSearching == null) {
        break missingId;
      }

      id = R.id.groupMatchStart;
      Group groupMatchStart = ViewBindings.findChildViewById(rootView, id);
      if (groupMatchStart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivMatchVideo;
      ImageView ivMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchVideo == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rivAnchorAvatar;
      RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.rivAnchorAvatar2;
      RoundedImageView rivAnchorAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar2 == null) {
        break missingId;
      }

      id = R.id.tvFinding;
      TextView tvFinding = ViewBindings.findChildViewById(rootView, id);
      if (tvFinding == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tvStartTips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded.
      return new ActivityMatchBinding((ShapeConstraintLayout) rootView, btnMatch,
          cslRoot, girlNumTv, groupMatchSearching, groupMatchStart, ivBack, ivHangUp, ivMatchVideo,
          lottieView, rivAnchorAvatar, rivAnchorAvatar2, tvFinding, tvSearching, tvStartTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name ending in id/ivBack rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
