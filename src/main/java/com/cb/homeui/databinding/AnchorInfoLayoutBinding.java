/*
 * Holds typed references to the views of the anchor info layout, so callers can use fields instead
 * of looking views up by id. The layout is always inflated into a parent that the caller supplies,
 * and the binding is built over that parent rather than over a separate root. bind looks up each
 * of the 28 required children by id and throws an exception naming the first one that is missing.
 * The constructor is private, so every instance has all of its fields non-null.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.IconButton;

public final class AnchorInfoLayoutBinding implements ViewBinding {
  /**
   * This field is typed as a plain View and is never cast. It is whatever view was passed to bind.
   * When the binding comes from inflate, that is the caller's parent, so getRoot returns the
   * parent container rather than a view this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final ConstraintLayout albumTitleLayout;

  @NonNull
  public final TextView allAlbumTv;

  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final ShapeLinearLayout baseInfoLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final IconButton callBtn;

  @NonNull
  public final TextView callPriceTv;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView genderImg;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ImageView ivAllIndicator;

  @NonNull
  public final ImageView ivPhotoIndicator;

  @NonNull
  public final ImageView ivVideoIndicator;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView photoAlbumTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final LinearLayout subscriptBundleLayout;

  @NonNull
  public final RecyclerView subscriptBundleRecycler;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView videoAlbumTv;

  /**
   * The constructor is private, so instances exist only after bind has found every view. Each
   * public field is assigned once here and never changes.
   */
  private AnchorInfoLayoutBinding(@NonNull View rootView, @NonNull TextView ageTv,
      @NonNull RecyclerView albumRecyclerView, @NonNull ConstraintLayout albumTitleLayout,
      @NonNull TextView allAlbumTv, @NonNull RoundedImageView avatarImg,
      @NonNull ShapeLinearLayout baseInfoLayout, @NonNull ImageView bgImg,
      @NonNull IconButton callBtn, @NonNull TextView callPriceTv, @NonNull ImageView countryImg,
      @NonNull TextView distanceTv, @NonNull ImageView genderImg, @NonNull ImageView giftImg,
      @NonNull TextView idTv, @NonNull ImageView ivAllIndicator,
      @NonNull ImageView ivPhotoIndicator, @NonNull ImageView ivVideoIndicator,
      @NonNull ImageView levelImg, @NonNull ImageView likeImg, @NonNull ImageView messageBtn,
      @NonNull TextView nameTv, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView photoAlbumTv, @NonNull TextView signTv,
      @NonNull LinearLayout subscriptBundleLayout,
      @NonNull RecyclerView subscriptBundleRecycler, @NonNull TextView timeTv,
      @NonNull TextView videoAlbumTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.albumRecyclerView = albumRecyclerView;
    this.albumTitleLayout = albumTitleLayout;
    this.allAlbumTv = allAlbumTv;
    this.avatarImg = avatarImg;
    this.baseInfoLayout = baseInfoLayout;
    this.bgImg = bgImg;
    this.callBtn = callBtn;
    this.callPriceTv = callPriceTv;
    this.countryImg = countryImg;
    this.distanceTv = distanceTv;
    this.genderImg = genderImg;
    this.giftImg = giftImg;
    this.idTv = idTv;
    this.ivAllIndicator = ivAllIndicator;
    this.ivPhotoIndicator = ivPhotoIndicator;
    this.ivVideoIndicator = ivVideoIndicator;
    this.levelImg = levelImg;
    this.likeImg = likeImg;
    this.messageBtn = messageBtn;
    this.nameTv = nameTv;
    this.nestedScroll = nestedScroll;
    this.photoAlbumTv = photoAlbumTv;
    this.signTv = signTv;
    this.subscriptBundleLayout = subscriptBundleLayout;
    this.subscriptBundleRecycler = subscriptBundleRecycler;
    this.timeTv = timeTv;
    this.videoAlbumTv = videoAlbumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload. The layout's content is always placed directly inside the
   * parent the caller passes, and the binding is built over that parent.
   */
  @NonNull
  public static AnchorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail at once with the message "parent", before any
    // inflation, despite the NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept. With a non-null root, the two-argument inflate attaches the
    // inflated content to parent and returns parent itself.
    inflater.inflate(R.layout.anchor_info_layout, parent);
    // bind searches the descendants of parent, which by this point include the views that were
    // just inflated.
    return bind(parent);
  }

  /**
   * bind is public, so a caller that already holds an inflated tree can bind it directly. Lookups
   * run in the order written below, and that order decides which id is reported when several views
   * are missing.
   */
  @NonNull
  public static AnchorInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception, and the remaining
    // lookups never run. For example, if age_tv is found but album_recycler_view is not, id is
    // left at R.id.album_recycler_view.
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.album_recycler_view;
      RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.album_title_layout;
      ConstraintLayout albumTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleLayout == null) {
        break missingId;
      }

      id = R.id.all_album_tv;
      TextView allAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (allAlbumTv == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      RoundedImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.base_info_layout;
      ShapeLinearLayout baseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.call_btn;
      IconButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_price_tv;
      TextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.gender_img;
      ImageView genderImg = ViewBindings.findChildViewById(rootView, id);
      if (genderImg == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.ivAllIndicator;
      ImageView ivAllIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAllIndicator == null) {
        break missingId;
      }

      id = R.id.ivPhotoIndicator;
      ImageView ivPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.ivVideoIndicator;
      ImageView ivVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIndicator == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.photo_album_tv;
      TextView photoAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTv == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.subscript_bundle_layout;
      LinearLayout subscriptBundleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptBundleLayout == null) {
        break missingId;
      }

      id = R.id.subscript_bundle_recycler;
      RecyclerView subscriptBundleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subscriptBundleRecycler == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.video_album_tv;
      TextView videoAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (videoAlbumTv == null) {
        break missingId;
      }

      // Unlike the other bindings, this one does not cast rootView. It is stored as given, so a
      // root of any View type is accepted.
      return new AnchorInfoLayoutBinding(rootView, ageTv, albumRecyclerView, albumTitleLayout,
          allAlbumTv, avatarImg, baseInfoLayout, bgImg, callBtn, callPriceTv, countryImg,
          distanceTv, genderImg, giftImg, idTv, ivAllIndicator, ivPhotoIndicator, ivVideoIndicator,
          levelImg, likeImg, messageBtn, nameTv, nestedScroll, photoAlbumTv, signTv,
          subscriptBundleLayout, subscriptBundleRecycler, timeTv, videoAlbumTv);
    }
    // The message uses the full package:type/entry resource name. For example, when only
    // video_album_tv is missing, the message ends in ":id/video_album_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
