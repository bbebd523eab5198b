/*
 * Binds the dialog_birthday_layout layout, a RelativeLayout root with a date picker and confirm
 * and cancel controls, to typed fields. inflate creates the tree and passes it to bind. bind
 * checks the three ids in order and throws naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.ycuwq.datepicker.date.DatePicker;

public final class DialogBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker datePicker1;

  /**
   * Typed as ImageView, so despite its name it takes no text.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogBirthdayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker datePicker1, @NonNull ImageView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datePicker1 = datePicker1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself, and attaches it
    // afterward only when asked.
    View root = inflater.inflate(R.layout.dialog_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the break leaves the failing id for the error
    // message.
    missingId: {
      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogBirthdayLayoutBinding((RelativeLayout) rootView, datePicker1, tvCancel,
          tvConfirm);
    }
    // The failure becomes a NullPointerException carrying the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
