/*
 * Binds the item_conversation_ranking layout, a LinearLayoutCompat root holding a nested
 * LinearLayoutCompat and a RecyclerView. inflate optionally attaches the root by hand and then
 * calls bind, which looks up both children by ID and throws for the first one missing.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;

public final class ItemConversationRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * llRanking is a child found by ID, not the root, even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llRanking;

  @NonNull
  public final RecyclerView rvRanking;

  /**
   * The constructor is private, so an instance exists only after bind has found both children.
   */
  private ItemConversationRankingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRanking, @NonNull RecyclerView rvRanking) {
    this.rootView = rootView;
    this.llRanking = llRanking;
    this.rvRanking = rvRanking;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is used only for layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.item_conversation_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports that ID. If llRanking is missing, rvRanking
    // is never searched.
    missingId: {
      id = R.id.llRanking;
      LinearLayoutCompat llRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayoutCompat.
      return new ItemConversationRankingBinding((LinearLayoutCompat) rootView, llRanking, rvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
