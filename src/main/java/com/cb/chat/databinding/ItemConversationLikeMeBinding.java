/*
 * Gives a like-me conversation item typed access to its preview image, border, total label,
 * refresh container and like-me list. bind looks up the five children in order and throws with the
 * first missing id. The root is not looked up, because it is the likeMeLayout view itself. inflate
 * inflates detached and adds the root to parent only when attachToParent is true.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds item_conversation_like_me; likeMeLayout is the root itself. */
public final class ItemConversationLikeMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, kept so the item container is also reachable under its own name.
   */
  @NonNull
  public final LinearLayout likeMeLayout;

  @NonNull
  public final ImageView firstLikeMeImage;

  @NonNull
  public final ImageView borderImg;

  @NonNull
  public final TextView likeMeTotalTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView likeMeRecycler;

  private ItemConversationLikeMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstLikeMeImage,
      @NonNull ImageView borderImg, @NonNull TextView likeMeTotalTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView likeMeRecycler) {
    this.rootView = rootView;
    // Assigned from rootView rather than from a parameter, so the constructor takes one view fewer
    // than there are view fields.
    this.likeMeLayout = rootView;
    this.firstLikeMeImage = firstLikeMeImage;
    this.borderImg = borderImg;
    this.likeMeTotalTv = likeMeTotalTv;
    this.refreshLayout = refreshLayout;
    this.likeMeRecycler = likeMeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_like_me, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLikeMeBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so a break leaves the failing id for the message
    // below. For example, if first_like_me_image is found but border_img is absent, the throw
    // names border_img.
    int id;
    missingId: {
      id = R.id.first_like_me_image;
      ImageView firstLikeMeImage = ViewBindings.findChildViewById(rootView, id);
      if (firstLikeMeImage == null) {
        break missingId;
      }
      id = R.id.border_img;
      ImageView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }
      id = R.id.like_me_total_tv;
      TextView likeMeTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (likeMeTotalTv == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.like_me_recycler;
      RecyclerView likeMeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (likeMeRecycler == null) {
        break missingId;
      }
      return new ItemConversationLikeMeBinding((LinearLayout) rootView, firstLikeMeImage, borderImg, likeMeTotalTv,
          refreshLayout, likeMeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
