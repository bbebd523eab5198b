/*
 * Holds typed references to the views of the item_rank layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves nine child views by id, then hands
 * them and the root, cast to ConstraintLayout, to the private constructor. The resulting fields
 * are final and never reassigned. If any child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * CBAndroid 排行榜子项
 */
public final class ItemRankBinding implements ViewBinding {
  /**
   * The top view of the layout, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final LinearLayout coinInfoLayout1;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final RoundedImageView countryImg;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as the shape library's text view, so the view under rank_num_tv must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView rankNumTv;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatarImg,
      @NonNull LinearLayout coinInfoLayout1, @NonNull TextView coinNumTv,
      @NonNull RoundedImageView countryImg, @NonNull TextView countryTv,
      @NonNull ImageView levelImg, @NonNull LinearLayout llCountry, @NonNull TextView nameTv,
      @NonNull com.hjq.shape.view.ShapeTextView rankNumTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.coinInfoLayout1 = coinInfoLayout1;
    this.coinNumTv = coinNumTv;
    this.countryImg = countryImg;
    this.countryTv = countryTv;
    this.levelImg = levelImg;
    this.llCountry = llCountry;
    this.nameTv = nameTv;
    this.rankNumTv = rankNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attachment is decided separately below.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is named in
    // the exception. For example, if both avatar_img and name_tv are absent, avatar_img is
    // reported.
    missingId: {
      id = R.id.avatar_img;
      RoundedImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.coin_info_layout_1;
      LinearLayout coinInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.coin_num_tv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.country_img;
      RoundedImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_num_tv;
      com.hjq.shape.view.ShapeTextView rankNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumTv == null) {
        break missingId;
      }

      return new ItemRankBinding((ConstraintLayout) rootView, avatarImg, coinInfoLayout1, coinNumTv,
          countryImg, countryTv, levelImg, llCountry, nameTv, rankNumTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which gives the
    // message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
