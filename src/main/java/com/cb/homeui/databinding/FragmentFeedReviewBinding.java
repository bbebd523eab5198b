/*
 * Gives typed access to the views of the fragment_feed_review layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the tree and defer to bind. bind resolves each
 * required child by id and either returns a complete binding or throws with the name of the first
 * id it could not find. The root is exposed both by getRoot and by the public topLayout field.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.StateLayout;

public final class FragmentFeedReviewBinding implements ViewBinding {
  /**
   * Same instance as topLayout; bind casts the root once for each field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView noUserTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentFeedReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView noUserTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull LinearLayoutCompat topLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.noUserTv = noUserTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, if requested, happens in the next
    // step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedReviewBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one leaves the block with its id.
    int id;
    // A break exits with id set to the child that was absent. For example, with no_user_tv present
    // and recyclerView absent, the message names recyclerView.
    missingId: {
      id = R.id.no_user_tv;
      TextView noUserTv = ViewBindings.findChildViewById(rootView, id);
      if (noUserTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts the found view to SmartRefreshLayout, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // No null check is needed because the root always exists, but it must be a
      // LinearLayoutCompat or this cast throws.
      LinearLayoutCompat topLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFeedReviewBinding((LinearLayoutCompat) rootView, noUserTv, recyclerView,
          refreshLayout, stateLayout, topLayout, tvTitle);
    }
    // Converts the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
