/*
 * Binds the dialog_gender_layout layout, a LinearLayoutCompat root with nine required children, to
 * typed fields. The children are two RelativeLayout choice areas, check and emoji images, a label,
 * a cancel image and a confirm text. inflate builds the tree and hands it to bind. bind looks up
 * each id in a fixed order and throws at the first that is missing, so every field of a built
 * binding holds a view.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

public final class DialogGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView ivCheckedBoy;

  @NonNull
  public final ImageView ivCheckedGirl;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGirlEmoji;

  @NonNull
  public final TextView reportText;

  /**
   * A RelativeLayout, not a TextView, so the whole area can be bound as a group.
   */
  @NonNull
  public final RelativeLayout tvBoy;

  @NonNull
  public final TextView tvConfirm;

  /**
   * A layout group like tvBoy, not a text view.
   */
  @NonNull
  public final RelativeLayout tvGirl;

  private DialogGenderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView ivCheckedBoy,
      @NonNull ImageView ivCheckedGirl, @NonNull ImageView ivEmoji, @NonNull ImageView ivGirlEmoji,
      @NonNull TextView reportText, @NonNull RelativeLayout tvBoy, @NonNull TextView tvConfirm,
      @NonNull RelativeLayout tvGirl) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivCheckedBoy = ivCheckedBoy;
    this.ivCheckedGirl = ivCheckedGirl;
    this.ivEmoji = ivEmoji;
    this.ivGirlEmoji = ivGirlEmoji;
    this.reportText = reportText;
    this.tvBoy = tvBoy;
    this.tvConfirm = tvConfirm;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_gender_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces a chain of early throws: a break from any of the nine checks lands
    // after the block.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_checked_boy;
      ImageView ivCheckedBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedBoy == null) {
        break missingId;
      }

      id = R.id.iv_checked_girl;
      ImageView ivCheckedGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedGirl == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivGirlEmoji;
      ImageView ivGirlEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlEmoji == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.tvBoy;
      RelativeLayout tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      RelativeLayout tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new DialogGenderLayoutBinding((LinearLayoutCompat) rootView, cancelBtn, ivCheckedBoy,
          ivCheckedGirl, ivEmoji, ivGirlEmoji, reportText, tvBoy, tvConfirm, tvGirl);
    }
    // Turns the numeric id kept from the failed lookup into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
