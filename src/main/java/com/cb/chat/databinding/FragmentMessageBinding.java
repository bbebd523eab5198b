/*
 * Wraps the fragment_message layout in one object whose fields point at its required views, so
 * callers don't repeat view lookups. Both inflate overloads end in bind, and bind is also the
 * entry point for a root that was inflated elsewhere. bind resolves every child by ID before it
 * builds the holder, so an instance never exists with a view missing. All fields are final, so a
 * binding keeps the view references it was built with.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cb.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton clearHistoryBtn;

  @NonNull
  public final LinearLayoutCompat coordinatorLayout;

  @NonNull
  public final ConstraintLayout llTablayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton clearHistoryBtn, @NonNull LinearLayoutCompat coordinatorLayout,
      @NonNull ConstraintLayout llTablayout, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clearHistoryBtn = clearHistoryBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.llTablayout = llTablayout;
    this.magicIndicator = magicIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and never attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params can be built from it, and attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A caller that asks to attach must pass a non-null parent, because otherwise parent.addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before it searches, so a break leaves id naming the first
    // missing view. The order matters: if ll_tablayout and viewPager2 are both absent, only
    // ll_tablayout is reported and viewPager2 is never searched.
    missingId: {
      id = R.id.clear_history_btn;
      ImageButton clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      // coordinatorLayout is not a looked-up child but the root itself. The cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat, and coordinatorLayout
      // and getRoot() return the same object.
      LinearLayoutCompat coordinatorLayout = (LinearLayoutCompat) rootView;

      id = R.id.ll_tablayout;
      ConstraintLayout llTablayout = ViewBindings.findChildViewById(rootView, id);
      if (llTablayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayoutCompat) rootView, clearHistoryBtn,
          coordinatorLayout, llTablayout, magicIndicator, viewPager2);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
