/*
 * Holds typed references to the feed screen's views, so callers can use fields instead of looking
 * views up by id. These include a banner, a broadcast view, a list with refresh and state
 * wrappers, and two images. inflate builds R.layout.fragment_feed, attaches it to the parent if
 * asked, and passes the new root to bind. bind finds each required child by id and throws an
 * exception naming the first one that is absent.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.BroadcastView;
import com.ui.view.StateLayout;
import com.youth.banner.Banner;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final ImageView ivTopAdImg;

  @NonNull
  public final TextView noUserTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentFeedBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull BroadcastView broadcastView, @NonNull ImageView ivToTop,
      @NonNull ImageView ivTopAdImg, @NonNull TextView noUserTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.broadcastView = broadcastView;
    this.ivToTop = ivToTop;
    this.ivTopAdImg = ivTopAdImg;
    this.noUserTv = noUserTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching is done by addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the exception, leaving id at the first
    // missing view in the order written here.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.broadcast_view;
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.ivTopAdImg;
      ImageView ivTopAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdImg == null) {
        break missingId;
      }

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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // topLayout is not looked up by id, because it is the root view itself. The topLayout field
      // and getRoot therefore return the same object, and rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new FragmentFeedBinding((LinearLayout) rootView, banner, broadcastView, ivToTop,
          ivTopAdImg, noUserTv, recyclerView, refreshLayout, stateLayout, topLayout);
    }
    // For example, if every lookup before state_layout succeeds and state_layout fails, the
    // message ends in ":id/state_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
