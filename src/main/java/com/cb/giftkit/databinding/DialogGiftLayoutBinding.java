/*
 * Holds typed references to the views of the gift dialog layout, so callers can use fields instead
 * of looking views up by id. Instances come only from bind. The two inflate overloads inflate
 * R.layout.dialog_gift_layout and pass the new root to bind. bind finds each required child by id
 * and throws if one is absent. Every field is final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.cb.giftkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.giftkit.GridViewPager;
import com.cb.giftkit.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ui.view.BroadcastView;

public final class DialogGiftLayoutBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. getRoot returns it as a RelativeLayout because bind casts
   * the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final ShapeLinearLayout freeGiftLayout;

  @NonNull
  public final LinearLayout giftNumLayout;

  @NonNull
  public final GridViewPager gridpager;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFreeGift;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView reduceBtn;

  @NonNull
  public final TextView tvBalanceDiamonds;

  @NonNull
  public final TextView tvFreeGiftCount;

  @NonNull
  public final ShapeTextView tvSendGift;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * only after every lookup has returned non-null.
   */
  private DialogGiftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull BroadcastView broadcastView, @NonNull ShapeLinearLayout freeGiftLayout,
      @NonNull LinearLayout giftNumLayout, @NonNull GridViewPager gridpager,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFreeGift, @NonNull TextView numTv,
      @NonNull ImageView reduceBtn, @NonNull TextView tvBalanceDiamonds,
      @NonNull TextView tvFreeGiftCount, @NonNull ShapeTextView tvSendGift) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.broadcastView = broadcastView;
    this.freeGiftLayout = freeGiftLayout;
    this.giftNumLayout = giftNumLayout;
    this.gridpager = gridpager;
    this.ivCoin = ivCoin;
    this.ivFreeGift = ivFreeGift;
    this.numTv = numTv;
    this.reduceBtn = reduceBtn;
    this.tvBalanceDiamonds = tvBalanceDiamonds;
    this.tvFreeGiftCount = tvFreeGiftCount;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without attaching the view. Attaching, if wanted, happens through addView below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks straight out of this labeled block, skipping the constructor, and
    // falls through to the exception. id then holds the id of the first missing view in the order
    // written here. If several views are absent, only that first one is reported.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.broadcastView;
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.free_gift_layout;
      ShapeLinearLayout freeGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftLayout == null) {
        break missingId;
      }

      id = R.id.gift_num_layout;
      LinearLayout giftNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftNumLayout == null) {
        break missingId;
      }

      id = R.id.gridpager;
      GridViewPager gridpager = ViewBindings.findChildViewById(rootView, id);
      if (gridpager == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_free_gift;
      ImageView ivFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeGift == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.reduce_btn;
      ImageView reduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceBtn == null) {
        break missingId;
      }

      id = R.id.tv_balance_diamonds;
      TextView tvBalanceDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_free_gift_count;
      TextView tvFreeGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      ShapeTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; for any other type this cast throws ClassCastException
      // instead of the missing-view exception.
      return new DialogGiftLayoutBinding((RelativeLayout) rootView, addBtn, broadcastView,
          freeGiftLayout, giftNumLayout, gridpager, ivCoin, ivFreeGift, numTv, reduceBtn,
          tvBalanceDiamonds, tvFreeGiftCount, tvSendGift);
    }
    // getResourceName returns the full name in package:type/entry form. For example, when only
    // tv_send_gift is missing, every earlier lookup succeeds and the message ends in
    // ":id/tv_send_gift".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
