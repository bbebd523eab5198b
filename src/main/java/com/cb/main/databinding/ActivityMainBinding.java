/*
 * Binds the activity_main layout, whose root is itself a ShapeConstraintLayout holding a
 * ViewPager2. bind exposes that root twice, through getRoot and through the public rootLayout
 * field, and looks up only the view_pager child. inflate inflates the layout and passes the result
 * to bind.
 */
package com.cb.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cb.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout rootLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself is the rootLayout.
    com.hjq.shape.layout.ShapeConstraintLayout rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) rootView;

    int id;
    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // before the missing-view check is reached.
    missingId: {
      id = R.id.view_pager;
      // Only this descendant needs a lookup, since the root is already resolved. If view_pager is
      // absent, bind throws with its resource name.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and rootLayout are the same instance, passed separately to fill both fields.
      return new ActivityMainBinding((com.hjq.shape.layout.ShapeConstraintLayout) rootView,
          rootLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
