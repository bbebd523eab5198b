/*
 * Holds typed references to the views of the chat screen layout so callers reach them without
 * repeated id lookups. Callers get an instance from either inflate method, which builds the tree
 * from R.layout.activity_chatting and passes it to bind, or by calling bind directly on a tree
 * inflated elsewhere. bind resolves every field once, in a fixed order. It then either returns a
 * binding whose fields are all non-null or throws, naming the first view it could not find. After
 * that the binding holds no other state: every field is final and points into the same tree rooted
 * at getRoot().
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.CountDownView;

public final class ActivityChattingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object here and in chatRootView, so both refer
   * to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView answerBtn;

  @NonNull
  public final FrameLayout answerLayout;

  @NonNull
  public final CountDownView cDVCountDown;

  @NonNull
  public final ImageView callLottieView;

  /**
   * Not looked up by id: bind sets it to the root view itself after a cast, so it is always the
   * same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout chatRootView;

  @NonNull
  public final ShapeConstraintLayout clTask;

  @NonNull
  public final ShapeFrameLayout countDownLayout;

  @NonNull
  public final LottieAnimationView ivImCall;

  @NonNull
  public final LottieAnimationView ivLittleFinger;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final LottieAnimationView ivMessageGift;

  @NonNull
  public final AppCompatImageView ivTaskCall;

  @NonNull
  public final AppCompatImageView ivTaskGift;

  @NonNull
  public final AppCompatImageView ivTaskMsg;

  @NonNull
  public final ShapeImageView ivTaskStart;

  @NonNull
  public final ShapeImageView ivTaskState;

  @NonNull
  public final FrameLayout lBottomLayout;

  @NonNull
  public final LinearLayout llBottomCharting;

  @NonNull
  public final ConstraintLayout llGetVip;

  @NonNull
  public final LinearLayout llGiftCallLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvRewardFree;

  @NonNull
  public final AppCompatImageView tvRewardImg;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvTaskCall;

  @NonNull
  public final TextView tvTaskGift;

  @NonNull
  public final TextView tvTaskMsg;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The argument order must match the call in bind exactly, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityChattingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView answerBtn, @NonNull FrameLayout answerLayout,
      @NonNull CountDownView cDVCountDown, @NonNull ImageView callLottieView,
      @NonNull RelativeLayout chatRootView, @NonNull ShapeConstraintLayout clTask,
      @NonNull ShapeFrameLayout countDownLayout, @NonNull LottieAnimationView ivImCall,
      @NonNull LottieAnimationView ivLittleFinger, @NonNull ImageView ivLockBg,
      @NonNull LottieAnimationView ivMessageGift, @NonNull AppCompatImageView ivTaskCall,
      @NonNull AppCompatImageView ivTaskGift, @NonNull AppCompatImageView ivTaskMsg,
      @NonNull ShapeImageView ivTaskStart, @NonNull ShapeImageView ivTaskState,
      @NonNull FrameLayout lBottomLayout, @NonNull LinearLayout llBottomCharting,
      @NonNull ConstraintLayout llGetVip, @NonNull LinearLayout llGiftCallLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout taskLayout, @NonNull TextView tvLockDesc,
      @NonNull TextView tvRewardFree, @NonNull AppCompatImageView tvRewardImg,
      @NonNull TextView tvRewardTitle, @NonNull TextView tvTaskCall, @NonNull TextView tvTaskGift,
      @NonNull TextView tvTaskMsg, @NonNull TextView tvTaskTitle) {
    // Plain field assignments with no validation; the views stay owned by their tree and this
    // object only points at them.
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.answerLayout = answerLayout;
    this.cDVCountDown = cDVCountDown;
    this.callLottieView = callLottieView;
    this.chatRootView = chatRootView;
    this.clTask = clTask;
    this.countDownLayout = countDownLayout;
    this.ivImCall = ivImCall;
    this.ivLittleFinger = ivLittleFinger;
    this.ivLockBg = ivLockBg;
    this.ivMessageGift = ivMessageGift;
    this.ivTaskCall = ivTaskCall;
    this.ivTaskGift = ivTaskGift;
    this.ivTaskMsg = ivTaskMsg;
    this.ivTaskStart = ivTaskStart;
    this.ivTaskState = ivTaskState;
    this.lBottomLayout = lBottomLayout;
    this.llBottomCharting = llBottomCharting;
    this.llGetVip = llGetVip;
    this.llGiftCallLayout = llGiftCallLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.taskLayout = taskLayout;
    this.tvLockDesc = tvLockDesc;
    this.tvRewardFree = tvRewardFree;
    this.tvRewardImg = tvRewardImg;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTaskCall = tvTaskCall;
    this.tvTaskGift = tvTaskGift;
    this.tvTaskMsg = tvTaskMsg;
    this.tvTaskTitle = tvTaskTitle;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the tree is not attached anywhere.
   */
  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   * Passing a parent with false only lets the inflater build layout params for the root without
   * attaching it.
   */
  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent. Attaching, if asked, happens separately below, so bind still receives the layout
    // root it casts.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_chatting, whether it was built here or elsewhere.
   * rootView must be a RelativeLayout, since it is cast twice below; any other root type fails
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If answer_btn is found but
      // answer_layout is not, the exception names answer_layout and nothing after it is searched.
      id = R.id.answer_btn;
      // findChildViewById searches beneath rootView and returns its result cast to the declared
      // type. An id that exists but belongs to a different kind of view therefore fails here with
      // ClassCastException, not with the missing-view error.
      ShapeTextView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      FrameLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.cDVCountDown;
      CountDownView cDVCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cDVCountDown == null) {
        break missingId;
      }

      id = R.id.call_lottieView;
      ImageView callLottieView = ViewBindings.findChildViewById(rootView, id);
      if (callLottieView == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. Because this cast sits between
      // lookups, a wrong root type surfaces only after answer_btn through call_lottieView were all
      // found.
      RelativeLayout chatRootView = (RelativeLayout) rootView;

      id = R.id.clTask;
      ShapeConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      ShapeFrameLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.ivImCall;
      LottieAnimationView ivImCall = ViewBindings.findChildViewById(rootView, id);
      if (ivImCall == null) {
        break missingId;
      }

      id = R.id.ivLittleFinger;
      LottieAnimationView ivLittleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFinger == null) {
        break missingId;
      }

      id = R.id.ivLockBg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.ivMessageGift;
      LottieAnimationView ivMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageGift == null) {
        break missingId;
      }

      id = R.id.ivTaskCall;
      AppCompatImageView ivTaskCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCall == null) {
        break missingId;
      }

      id = R.id.ivTaskGift;
      AppCompatImageView ivTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGift == null) {
        break missingId;
      }

      id = R.id.ivTaskMsg;
      AppCompatImageView ivTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskMsg == null) {
        break missingId;
      }

      id = R.id.ivTaskStart;
      ShapeImageView ivTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStart == null) {
        break missingId;
      }

      id = R.id.ivTaskState;
      ShapeImageView ivTaskState = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskState == null) {
        break missingId;
      }

      id = R.id.l_bottom_layout;
      FrameLayout lBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (lBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_charting;
      LinearLayout llBottomCharting = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCharting == null) {
        break missingId;
      }

      id = R.id.ll_get_vip;
      ConstraintLayout llGetVip = ViewBindings.findChildViewById(rootView, id);
      if (llGetVip == null) {
        break missingId;
      }

      id = R.id.llGiftCallLayout;
      LinearLayout llGiftCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCallLayout == null) {
        break missingId;
      }

      // Uses the same R.id.recyclerView constant as the conversation review binding; each binding
      // searches only its own tree, so the two do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.task_layout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.tvLockDesc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tvRewardFree;
      TextView tvRewardFree = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardFree == null) {
        break missingId;
      }

      id = R.id.tvRewardImg;
      AppCompatImageView tvRewardImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardImg == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskCall;
      TextView tvTaskCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCall == null) {
        break missingId;
      }

      id = R.id.tvTaskGift;
      TextView tvTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGift == null) {
        break missingId;
      }

      id = R.id.tvTaskMsg;
      TextView tvTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMsg == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means every earlier check
      // passed.
      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Casts rootView again rather than reusing chatRootView, so the private root and the public
      // chatRootView hold the same object.
      return new ActivityChattingBinding((RelativeLayout) rootView, answerBtn, answerLayout,
          cDVCountDown, callLottieView, chatRootView, clTask, countDownLayout, ivImCall,
          ivLittleFinger, ivLockBg, ivMessageGift, ivTaskCall, ivTaskGift, ivTaskMsg, ivTaskStart,
          ivTaskState, lBottomLayout, llBottomCharting, llGetVip, llGiftCallLayout, recyclerView,
          refreshLayout, taskLayout, tvLockDesc, tvRewardFree, tvRewardImg, tvRewardTitle,
          tvTaskCall, tvTaskGift, tvTaskMsg, tvTaskTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; both
    // inflate methods pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
