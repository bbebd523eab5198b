/*
 * Holds typed references to the match history screen's views. bind takes the inflated root, which
 * must be a LinearLayout, looks up the refresh layout, state layout and list by id once, and hands
 * them to the private constructor, so callers reach each view as a field instead of searching
 * again.
 */
package com.cb.discover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cb.discover.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.StateLayout;

/** View binding for activity_match_history. */
public final class ActivityMatchHistoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final StateLayout stateLayout;
  @NonNull public final RecyclerView recyclerView;

  private ActivityMatchHistoryBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchHistoryBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is any other view type.
    return new ActivityMatchHistoryBinding((LinearLayout) rootView, rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.state_layout), rootView.findViewById(R.id.recycler_view));
  }
}
