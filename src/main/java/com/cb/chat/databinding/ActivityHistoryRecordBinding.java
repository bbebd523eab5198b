/*
 * Wraps the inflated activity_history_record layout so callers reach its back button and record
 * list through fields instead of repeated lookups. inflate creates the layout with no parent and
 * passes it to bind, which casts the root to LinearLayout and finds both children by id once.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cb.chat.R;

/** Holds the activity_history_record views: back and the list. */
public final class ActivityHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryBack;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  private ActivityHistoryRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistoryBack,
      @NonNull RecyclerView rvHistoryRecord) {
    this.rootView = rootView;
    this.ivHistoryBack = ivHistoryBack;
    this.rvHistoryRecord = rvHistoryRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the caller must
    // attach the root itself.
    return bind(inflater.inflate(R.layout.activity_history_record, null, false));
  }

  @NonNull
  public static ActivityHistoryRecordBinding bind(@NonNull View rootView) {
    return new ActivityHistoryRecordBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_history_back), rootView.findViewById(R.id.rv_history_record));
  }
}
