/*
 * Holds direct references to the views of the fragment_feed_parent layout so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind finds each required child by id and either returns a fully
 * populated binding or throws naming the first child it could not find. The root is a DrawerLayout
 * and is exposed twice: through getRoot and as the public drawerLayout field. Every field is final
 * and set once in the private constructor, so a binding never changes which views it points at.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.cb.homeui.WaitMatchView;

public final class FragmentFeedParentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind stores the same instance in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final ConstraintLayout cslCountry;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerview;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final ImageView ivHomeBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvHomeBox;

  @NonNull
  public final WaitMatchView waitMatchView;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private FragmentFeedParentBinding(@NonNull DrawerLayout rootView, @NonNull TextView appNameTv,
      @NonNull LinearLayout coordinatorLayout, @NonNull RecyclerView countryRecyclerview,
      @NonNull ConstraintLayout cslCountry, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerRecyclerview, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppCompatImageView ivFilter, @NonNull ImageView ivHomeBox,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvHomeBox,
      @NonNull WaitMatchView waitMatchView) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.coordinatorLayout = coordinatorLayout;
    this.countryRecyclerview = countryRecyclerview;
    this.cslCountry = cslCountry;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerview = drawerRecyclerview;
    this.fragmentContainerView = fragmentContainerView;
    this.ivFilter = ivFilter;
    this.ivHomeBox = ivHomeBox;
    this.topLayout = topLayout;
    this.tvHomeBox = tvHomeBox;
    this.waitMatchView = waitMatchView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_feed_parent, parent, false);
    // The view is attached here instead of by the inflater; when attachToParent is true, parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedParentBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Each break carries the current value of id out of the block, and reaching the return means
    // every lookup succeeded. For example, if app_name_tv is found but coordinator_layout is not,
    // id holds R.id.coordinator_layout when control leaves, and that name appears in the
    // exception.
    missingId: {
      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.cslCountry;
      ConstraintLayout cslCountry = ViewBindings.findChildViewById(rootView, id);
      if (cslCountry == null) {
        break missingId;
      }

      // The root itself serves as the drawer, so there is no lookup or null check; a root that is
      // not a DrawerLayout throws ClassCastException here rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_recyclerview;
      RecyclerView drawerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_home_box;
      ImageView ivHomeBox = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBox == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_box;
      TextView tvHomeBox = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBox == null) {
        break missingId;
      }

      id = R.id.wait_match_view;
      // The generic lookup casts the found view to WaitMatchView on assignment, so a view of
      // another class under this id fails with ClassCastException instead of yielding null.
      WaitMatchView waitMatchView = ViewBindings.findChildViewById(rootView, id);
      if (waitMatchView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both it and drawerLayout refer to
      // one view.
      return new FragmentFeedParentBinding((DrawerLayout) rootView, appNameTv, coordinatorLayout,
          countryRecyclerview, cslCountry, drawerLayout, drawerRecyclerview, fragmentContainerView,
          ivFilter, ivHomeBox, topLayout, tvHomeBox, waitMatchView);
    }
    // Turns the numeric id saved at the break into its full resource name for a readable message;
    // getResourceName itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout out of step with this binding fails when bind runs, not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
