/*
 * Binds the conversation review fragment's layout, exposing its toolbar, title, list and state
 * container as typed fields. Inflation goes through R.layout.fragment_conversation_review and then
 * bind. bind resolves the four views in order beneath a ShapeConstraintLayout root and throws,
 * naming the first one that is missing.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ui.view.RecyclerViewAtViewPager2;
import com.ui.view.StateLayout;

public final class FragmentConversationReviewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslToolbar;

  /**
   * Typed as RecyclerViewAtViewPager2, so bind's lookup throws ClassCastException if the view with
   * this id in the layout is of an unrelated type.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentConversationReviewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout cslToolbar, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslToolbar = cslToolbar;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ShapeConstraintLayout root that bind received, the same object passed in there.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout root for bind. The root is added
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      id = R.id.cslToolbar;
      ConstraintLayout cslToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cslToolbar == null) {
        break missingId;
      }

      // Lookup order is cslToolbar, recyclerView, state_layout, tvTitle; if both the list and the
      // title are absent, only recyclerView is reported.
      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ShapeConstraintLayout only after all four views were found, so a wrong
      // root type shows up here as a ClassCastException.
      return new FragmentConversationReviewBinding((ShapeConstraintLayout) rootView, cslToolbar,
          recyclerView, stateLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
