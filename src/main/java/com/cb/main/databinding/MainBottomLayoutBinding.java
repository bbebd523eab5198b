/*
 * Binds the main_bottom_layout views, which are inflated directly into a caller's parent rather
 * than under a root of their own. The only inflate overload requires a parent, inflates into it
 * and binds the parent itself, so getRoot returns that parent as a plain View. bind then finds the
 * card container, a free-coin image, four Lottie animation views and a message-count text by id.
 * It throws on the first one missing.
 */
package com.cb.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.main.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * CBAndroid 主页底部按钮布局
 */
public final class MainBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the views were inflated into, not a fixed
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeConstraintLayout bottomCardView;

  @NonNull
  public final ImageView ivFreeCoin;

  @NonNull
  public final LottieAnimationView lottieViewCard;

  @NonNull
  public final LottieAnimationView lottieViewHome;

  @NonNull
  public final LottieAnimationView lottieViewMessage;

  @NonNull
  public final LottieAnimationView lottieViewMine;

  @NonNull
  public final TextView tvNewMessageCount;

  private MainBottomLayoutBinding(@NonNull View rootView,
      @NonNull ShapeConstraintLayout bottomCardView, @NonNull ImageView ivFreeCoin,
      @NonNull LottieAnimationView lottieViewCard, @NonNull LottieAnimationView lottieViewHome,
      @NonNull LottieAnimationView lottieViewMessage, @NonNull LottieAnimationView lottieViewMine,
      @NonNull TextView tvNewMessageCount) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.ivFreeCoin = ivFreeCoin;
    this.lottieViewCard = lottieViewCard;
    this.lottieViewHome = lottieViewHome;
    this.lottieViewMessage = lottieViewMessage;
    this.lottieViewMine = lottieViewMine;
    this.tvNewMessageCount = tvNewMessageCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists here, because the layout is always added to parent.
   */
  @NonNull
  public static MainBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so null is rejected explicitly with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout's views to parent.
    // The returned view, which is parent itself, is not needed.
    inflater.inflate(R.layout.main_bottom_layout, parent);
    // Binding parent means every lookup below searches all of parent's descendants, including
    // views parent held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static MainBottomLayoutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // The check order decides which id is reported when several are missing, and bottom_card_view
    // is checked first.
    missingId: {
      id = R.id.bottom_card_view;
      ShapeConstraintLayout bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.iv_free_coin;
      ImageView ivFreeCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCoin == null) {
        break missingId;
      }

      id = R.id.lottieView_card;
      LottieAnimationView lottieViewCard = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewCard == null) {
        break missingId;
      }

      id = R.id.lottieView_home;
      LottieAnimationView lottieViewHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewHome == null) {
        break missingId;
      }

      id = R.id.lottieView_message;
      LottieAnimationView lottieViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMessage == null) {
        break missingId;
      }

      id = R.id.lottieView_mine;
      LottieAnimationView lottieViewMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewMine == null) {
        break missingId;
      }

      id = R.id.tv_new_message_count;
      TextView tvNewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageCount == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate or any view handed to bind directly. No cast is
      // applied, since the field is a plain View.
      return new MainBottomLayoutBinding(rootView, bottomCardView, ivFreeCoin, lottieViewCard,
          lottieViewHome, lottieViewMessage, lottieViewMine, tvNewMessageCount);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
