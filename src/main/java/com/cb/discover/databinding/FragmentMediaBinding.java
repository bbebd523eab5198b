/*
 * Binds the media fragment layout, rooted at a LinearLayoutCompat, to typed fields. inflate passes
 * the inflated root to bind. bind finds each required child in a fixed order and throws with the
 * name of the first one missing. rootLayout is not searched for; it is the root itself, so
 * rootView and rootLayout always refer to the same object.
 */
package com.cb.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.discover.R;
import com.ui.view.StateLayout;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentMediaBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout flGuide,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.flGuide = flGuide;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches on the next lines, so bind always receives the layout's own
    // root; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    // Needs a non-null parent whenever the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flGuide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Field names need not match id names: recyclerView is found under R.id.recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs after the first three searches, so a missing guide, animation or list view is
      // reported before a root of the wrong type throws ClassCastException.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentMediaBinding((LinearLayoutCompat) rootView, flGuide, lottieView,
          recyclerView, rootLayout, stateLayout);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
