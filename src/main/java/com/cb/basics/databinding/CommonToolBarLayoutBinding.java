/*
 * Holds typed references to the toolbar layout's title text and back area, looked up once by id
 * when the layout is inflated or an existing view is bound.
 */
package com.cb.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cb.basics.R;

/** View references for common_tool_bar_layout. */
public final class CommonToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final View toolbarBackLayout;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private CommonToolBarLayoutBinding(@NonNull View rootView, @NonNull TextView toolBarTitle,
      @NonNull View toolbarBackLayout) {
    this.rootView = rootView;
    this.toolBarTitle = toolBarTitle;
    this.toolbarBackLayout = toolbarBackLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root by hand when asked still lets the parent
    // supply layout parameters, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.common_tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolBarLayoutBinding bind(@NonNull View rootView) {
    // Only the title is cast to TextView; the back area stays a plain View, so any view type with
    // that id fits.
    return new CommonToolBarLayoutBinding(rootView,
        (TextView) rootView.findViewById(R.id.toolBarTitle),
        rootView.findViewById(R.id.toolbarBackLayout));
  }
}
