/*
 * Binds the dialog_package_20300 layout to seven typed views: a close icon, a product image, a
 * content container and four text views. inflate builds the view tree and passes its root to bind.
 * bind resolves the seven IDs one after another and either returns a complete binding or throws on
 * the first ID it cannot find. Instances are immutable; the private constructor sets each field
 * once.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("all")
public final class DialogPackage20300Binding implements ViewBinding {
  /**
   * The root comes from a cast in bind, not from a lookup, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvDiamondsDiscount;

  @NonNull
  public final ShapeTextView tvPrice;

  @NonNull
  public final TextView tvProductGive;

  @NonNull
  public final TextView tvProductNum;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private DialogPackage20300Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivProductImg,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvDiamondsDiscount,
      @NonNull ShapeTextView tvPrice, @NonNull TextView tvProductGive,
      @NonNull TextView tvProductNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProductImg = ivProductImg;
    this.llContent = llContent;
    this.tvDiamondsDiscount = tvDiamondsDiscount;
    this.tvPrice = tvPrice;
    this.tvProductGive = tvProductGive;
    this.tvProductNum = tvProductNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackage20300Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackage20300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater is told false while still getting
    // parent for layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_package_20300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackage20300Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes id first; a break leaves id naming the failed ID, which the code
    // after this block turns into the error message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProductImg;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_discount;
      TextView tvDiamondsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsDiscount == null) {
        break missingId;
      }

      // tvPrice is declared as ShapeTextView, and the found view is cast to that type on
      // assignment, so a plain TextView under this ID would raise ClassCastException.
      id = R.id.tv_price;
      ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_give;
      TextView tvProductGive = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGive == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed to bind is not a
      // ConstraintLayout.
      return new DialogPackage20300Binding((ConstraintLayout) rootView, ivClose, ivProductImg,
          llContent, tvDiamondsDiscount, tvPrice, tvProductGive, tvProductNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root that lacks tv_product_num but holds the other six views reaches this line
    // with id equal to R.id.tv_product_num, and the message ends with that ID's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
