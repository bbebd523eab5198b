/*
 * Binds the top-ranking item layout, whose LinearLayoutCompat root is exposed twice, as getRoot()
 * and as llRoot, with a name text and a rounded user image. inflate inflates the layout and passes
 * the root to bind. bind looks up the two children and builds the binding only if both exist.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRankingTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundedImageView userImg;

  private ItemRankingTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvName,
      @NonNull RoundedImageView userImg) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. The parent only shapes its layout params
    // until addView attaches it on request.
    View root = inflater.inflate(R.layout.item_ranking_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingTopBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // llRoot is the root itself, not a child lookup, so it can never be reported missing. It and
      // getRoot() return the same object, and the cast throws ClassCastException for any other
      // root type.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      // Only these two children are searched. The first one not found ends the block with its id
      // kept for the message.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundedImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      return new ItemRankingTopBinding((LinearLayoutCompat) rootView, llRoot, tvName, userImg);
    }
    // The missing id is turned into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
