/*
 * Binds the friend item layout's ConstraintLayout root and its seven children (an avatar, three
 * text views and three images) to typed final fields. inflate inflates the layout and hands the
 * root to bind. bind looks up each child by id and calls the constructor only once all seven are
 * found, so every field of a built binding is non-null.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView intimateValuesTv;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView onlineStatusImg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryImg,
      @NonNull TextView intimateValuesTv, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView levelImg, @NonNull ImageView onlineStatusImg, @NonNull TextView tvCity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.intimateValuesTv = intimateValuesTv;
    this.ivAvatar = ivAvatar;
    this.levelImg = levelImg;
    this.onlineStatusImg = onlineStatusImg;
    this.tvCity = tvCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached. The
    // caller has to add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root rather than the parent. The
    // parent still supplies layout params, and addView attaches the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Only the first missing view is reported. If both level_img and tv_name are absent, the block
    // is left at level_img and tv_name is never searched.
    missingId: {
      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.intimate_values_tv;
      TextView intimateValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (intimateValuesTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup takes its type from this assignment. A view with this id of another
      // class fails here with ClassCastException.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.online_status_img;
      ImageView onlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemFriendBinding((ConstraintLayout) rootView, countryImg, intimateValuesTv,
          ivAvatar, levelImg, onlineStatusImg, tvCity, tvName);
    }
    // The integer id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
