/*
 * Binds the dialog_report_layout layout, a ShapeConstraintLayout root holding a RecyclerView, a
 * cancel image and a confirm text, to typed fields. inflate creates the tree and passes it to
 * bind. bind finds the three children by id and throws at the first that is missing. The main
 * field is the root itself, not a child.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The same object as the one getRoot returns, because bind takes it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ShapeConstraintLayout main;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogReportLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeConstraintLayout main,
      @NonNull ImageView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and loses its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips construction and goes to the throw.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so id stays at mRecyclerView's value until the
      // next lookup.
      ShapeConstraintLayout main = (ShapeConstraintLayout) rootView;

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and main hold the
      // same object.
      return new DialogReportLayoutBinding((ShapeConstraintLayout) rootView, mRecyclerView, main,
          tvCancel, tvConfirm);
    }
    // Builds the error text from the id of the failed lookup, e.g. one ending in id/tv_cancel if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
