/*
 * Binds the four views of the doubled-award screen under a root view, for the code that shows the
 * turntable and the doubled count. bind resolves each id in constructor order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cb.homeui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;

/** Typed references to the views of layout_double_box, the doubled award and its turntable. */
public final class LayoutDoubleBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * turntable_img must be an ImageView in the layout, since index 1 of the id array is cast to it.
   */
  @NonNull
  public final ImageView turntableImg;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView titleTv;

  private LayoutDoubleBoxBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull ImageView turntableImg,
      @NonNull TextView coinNumTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.turntableImg = turntableImg;
    this.coinNumTv = coinNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubleBoxBinding bind(@NonNull View rootView) {
    // Four ids in constructor order. close_btn and coin_num_tv share names with the other day box
    // layouts, which works because the search stays within rootView's descendants.
    int[] ids = {R.id.close_btn, R.id.turntable_img, R.id.coin_num_tv, R.id.title_tv};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new LayoutDoubleBoxBinding(rootView, (ImageView) views[0], (ImageView) views[1], (TextView) views[2],
        (TextView) views[3]);
  }
}
