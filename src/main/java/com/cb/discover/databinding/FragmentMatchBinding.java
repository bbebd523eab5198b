/*
 * Holds typed references to the id'd views of the match fragment layout, so they are looked up
 * once instead of on every use. Both inflate overloads end in bind. bind searches for the views in
 * a fixed order, stops at the first one it cannot find, and throws with that view's resource name.
 * On success it hands every view to the private constructor, which only stores them. The root is a
 * ShapeConstraintLayout, exposed both through getRoot and as the cslRoot field.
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
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this concrete class.
 */
public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView btnMatch;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by searching the
   * children.
   */
  @NonNull
  public final ShapeConstraintLayout cslRoot;

  @NonNull
  public final RollingTextView girlNumTv;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group groupMatchSearching;

  @NonNull
  public final Group groupMatchStart;

  @NonNull
  public final ImageView ivBack;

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

  /**
   * Only stores references; every check happens in bind, which is the sole caller.
   */
  private FragmentMatchBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView btnMatch,
      @NonNull ShapeConstraintLayout cslRoot, @NonNull RollingTextView girlNumTv,
      @NonNull Group groupMatchSearching, @NonNull Group groupMatchStart, @NonNull ImageView ivBack,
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
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches on the next lines. This keeps the
    // value handed to bind the layout's own root rather than the parent that inflate returns when
    // it attaches. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    // Precondition: passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent below the root, and
   * ClassCastException when the root is not a ShapeConstraintLayout.
   */
  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id still names the view that was not
      // found.
      id = R.id.btnMatch;
      TextView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      // The root needs no search. This cast runs only after btnMatch is found, so a missing
      // btnMatch is reported ahead of a wrong root type.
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

      return new FragmentMatchBinding((ShapeConstraintLayout) rootView, btnMatch, cslRoot,
          girlNumTv, groupMatchSearching, groupMatchStart, ivBack, ivMatchVideo, lottieView,
          rivAnchorAvatar, rivAnchorAvatar2, tvFinding, tvSearching, tvStartTips);
    }
    // Example: if every view up to groupMatchSearching is found but groupMatchStart is not, id
    // holds R.id.groupMatchStart, and the message ends with its full "package:id/groupMatchStart"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
