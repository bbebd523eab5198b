/*
 * Gives typed access to the fragment_feed_card layout: a guide card with a Lottie animation, a
 * title bar and text, a state layout and a ViewPager2. inflate creates the view tree, and bind
 * resolves the six children by id in order. bind throws a NullPointerException with the resource
 * name of the first missing view, so an instance exists only when all six are found.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.discover.R;
import com.ui.view.StateLayout;

public final class FragmentFeedCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardGuide;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LottieAnimationView lavGuide;

  /**
   * Holds a ViewPager2, looked up under the id recycler_view.
   */
  @NonNull
  public final ViewPager2 recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentFeedCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardGuide,
      @NonNull ConstraintLayout clTitle, @NonNull LottieAnimationView lavGuide,
      @NonNull ViewPager2 recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardGuide = cardGuide;
    this.clTitle = clTitle;
    this.lavGuide = lavGuide;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The explicit addView attaches the root and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any failed lookup jumps past the return to the error below, with id holding the
    // id just searched.
    missingId: {
      id = R.id.card_guide;
      CardView cardGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed by assignment: if the view under recycler_view is not a ViewPager2, the generic
      // return throws ClassCastException rather than the missing-view error.
      ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new FragmentFeedCardBinding((RelativeLayout) rootView, cardGuide, clTitle, lavGuide,
          recyclerView, stateLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
