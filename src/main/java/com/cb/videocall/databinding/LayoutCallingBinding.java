/*
 * Wraps the layout_calling resource in one object that holds a typed, final reference to its root
 * and to each of its forty child views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or hand an already inflated view straight to bind.
 * bind looks up every id in a fixed order inside a labeled block and calls the private constructor
 * only when all lookups succeed. The first id that is absent ends the block instead and becomes a
 * NullPointerException naming that resource. Once built, the object does no further lookups and
 * keeps no other state.
 */
package com.cb.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.videocall.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.BorderTextView;
import com.ui.view.gift.GiftLayout;
import com.ui.view.video.EmptyControlVideo;

/**
 * Implements ViewBinding, so getRoot is the only method that contract requires, and every child is
 * reached through a public final field rather than through findViewById at the call site.
 */
public final class LayoutCallingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind refuses to call the
   * constructor while any lookup has come back null, and the fields are final, so they never
   * change afterwards.
   */
  @NonNull
  public final TextView callTimeTv;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ShapeConstraintLayout cslProgramLayout;

  @NonNull
  public final ConstraintLayout cslUnlockProLayout;

  @NonNull
  public final EditText etMessageInput;

  /**
   * Bound as a plain TextView, not an EditText like etMessageInput, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView etMessageInputOuter;

  @NonNull
  public final ImageView flCloseCarmer;

  @NonNull
  public final ImageView flMike;

  @NonNull
  public final FrameLayout flRemoteView;

  @NonNull
  public final ImageView flSwitchCamera;

  @NonNull
  public final ShapeRelativeLayout freeTimeLayout;

  @NonNull
  public final GiftLayout giftLayout;

  @NonNull
  public final ImageView ivCallClose;

  @NonNull
  public final ImageView ivCallReport;

  @NonNull
  public final ImageView ivMessageEmoji;

  @NonNull
  public final ImageView ivMessageEmojiOuter;

  @NonNull
  public final ImageView ivMessageSend;

  /**
   * Typed as LottieAnimationView, unlike most of the other iv-prefixed fields, which are bound as
   * ImageView.
   */
  @NonNull
  public final LottieAnimationView ivVideoGift;

  @NonNull
  public final ImageView ivVideoProgram;

  @NonNull
  public final LottieAnimationView likeImg;

  @NonNull
  public final LinearLayout llBtnBottom;

  @NonNull
  public final LinearLayout llMessageBox;

  @NonNull
  public final ShapeFrameLayout localViewLayout;

  @NonNull
  public final RelativeLayout receiveLikeLayout;

  @NonNull
  public final ShapeTextView receiveLikeTv;

  @NonNull
  public final RoundedImageView rivProgramUnlockIv;

  @NonNull
  public final RoundedImageView rivProgramUserAvatar;

  @NonNull
  public final RelativeLayout sendLikeLayout;

  @NonNull
  public final LottieAnimationView sendLikeLottieImg;

  @NonNull
  public final ShapeTextView sendLikeLottieTv;

  @NonNull
  public final ShapeTextView tvCameraOff;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final BorderTextView tvLeftTimePay;

  @NonNull
  public final TextView tvNoMoney;

  @NonNull
  public final TextView tvProdramDiamonds;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramUnlockName;

  @NonNull
  public final TextView tvProgramUnlockTxt;

  @NonNull
  public final TextView tvProgramUserName;

  /**
   * Also the last id bind checks. A layout that lacks only this view still runs every earlier
   * lookup before it fails.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Private, so bind is the only way to obtain an instance, and bind only reaches this call after
   * all forty lookups have returned a view. Argument order must match the call in bind exactly,
   * because many neighbouring parameters share a type, such as the runs of ImageView and TextView
   * parameters, and a swap would still compile.
   */
  private LayoutCallingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callTimeTv,
      @NonNull RecyclerView chatRecyclerView, @NonNull ShapeConstraintLayout cslProgramLayout,
      @NonNull ConstraintLayout cslUnlockProLayout, @NonNull EditText etMessageInput,
      @NonNull TextView etMessageInputOuter, @NonNull ImageView flCloseCarmer,
      @NonNull ImageView flMike, @NonNull FrameLayout flRemoteView,
      @NonNull ImageView flSwitchCamera, @NonNull ShapeRelativeLayout freeTimeLayout,
      @NonNull GiftLayout giftLayout, @NonNull ImageView ivCallClose,
      @NonNull ImageView ivCallReport, @NonNull ImageView ivMessageEmoji,
      @NonNull ImageView ivMessageEmojiOuter, @NonNull ImageView ivMessageSend,
      @NonNull LottieAnimationView ivVideoGift, @NonNull ImageView ivVideoProgram,
      @NonNull LottieAnimationView likeImg, @NonNull LinearLayout llBtnBottom,
      @NonNull LinearLayout llMessageBox, @NonNull ShapeFrameLayout localViewLayout,
      @NonNull RelativeLayout receiveLikeLayout, @NonNull ShapeTextView receiveLikeTv,
      @NonNull RoundedImageView rivProgramUnlockIv,
      @NonNull RoundedImageView rivProgramUserAvatar, @NonNull RelativeLayout sendLikeLayout,
      @NonNull LottieAnimationView sendLikeLottieImg, @NonNull ShapeTextView sendLikeLottieTv,
      @NonNull ShapeTextView tvCameraOff, @NonNull TextView tvLeftTime,
      @NonNull BorderTextView tvLeftTimePay, @NonNull TextView tvNoMoney,
      @NonNull TextView tvProdramDiamonds, @NonNull TextView tvProgramName,
      @NonNull TextView tvProgramUnlockName, @NonNull TextView tvProgramUnlockTxt,
      @NonNull TextView tvProgramUserName, @NonNull EmptyControlVideo videoPlayer) {
    // Pure field assignments with no checks, so the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.callTimeTv = callTimeTv;
    this.chatRecyclerView = chatRecyclerView;
    this.cslProgramLayout = cslProgramLayout;
    this.cslUnlockProLayout = cslUnlockProLayout;
    this.etMessageInput = etMessageInput;
    this.etMessageInputOuter = etMessageInputOuter;
    this.flCloseCarmer = flCloseCarmer;
    this.flMike = flMike;
    this.flRemoteView = flRemoteView;
    this.flSwitchCamera = flSwitchCamera;
    this.freeTimeLayout = freeTimeLayout;
    this.giftLayout = giftLayout;
    this.ivCallClose = ivCallClose;
    this.ivCallReport = ivCallReport;
    this.ivMessageEmoji = ivMessageEmoji;
    this.ivMessageEmojiOuter = ivMessageEmojiOuter;
    this.ivMessageSend = ivMessageSend;
    this.ivVideoGift = ivVideoGift;
    this.ivVideoProgram = ivVideoProgram;
    this.likeImg = likeImg;
    this.llBtnBottom = llBtnBottom;
    this.llMessageBox = llMessageBox;
    this.localViewLayout = localViewLayout;
    this.receiveLikeLayout = receiveLikeLayout;
    this.receiveLikeTv = receiveLikeTv;
    this.rivProgramUnlockIv = rivProgramUnlockIv;
    this.rivProgramUserAvatar = rivProgramUserAvatar;
    this.sendLikeLayout = sendLikeLayout;
    this.sendLikeLottieImg = sendLikeLottieImg;
    this.sendLikeLottieTv = sendLikeLottieTv;
    this.tvCameraOff = tvCameraOff;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimePay = tvLeftTimePay;
    this.tvNoMoney = tvNoMoney;
    this.tvProdramDiamonds = tvProdramDiamonds;
    this.tvProgramName = tvProgramName;
    this.tvProgramUnlockName = tvProgramUnlockName;
    this.tvProgramUnlockTxt = tvProgramUnlockTxt;
    this.tvProgramUserName = tvProgramUserName;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the same root view on every call. This is the view a caller attaches or sets as
   * content, and all bound children sit beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView is called on
   * null and a NullPointerException is thrown after inflation has already happened.
   */
  @NonNull
  public static LayoutCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attachment is forced to false. LayoutInflater then
    // uses the parent only to build layout params for the root, and adding the view is left to the
    // explicit step below, so the root is added once at most.
    View root = inflater.inflate(R.layout.layout_calling, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated view faces the same lookups and the same
    // missing-view failure as a view passed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all forty ids, not only one that came from the inflate
   * methods. Each lookup goes through ViewBindings.findChildViewById, which searches the children
   * of rootView and returns null when the id is absent.
   */
  @NonNull
  public static LayoutCallingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every null check leaves this labeled block with break, skipping the constructor call and
    // landing on the error path below it. The only normal way out is the return at its end, so no
    // flag variable is needed.
    missingId: {
      // id is assigned before each lookup and is still set when the break happens, which is how
      // the error path knows which view failed. For example, if call_time_tv is found but
      // chat_recyclerView is not, id still holds R.id.chat_recyclerView when the block exits, and
      // the later ids are never checked.
      id = R.id.call_time_tv;
      // The lookup's generic return type takes the declared local type, so a view with this id but
      // an incompatible class fails with a ClassCastException here rather than returning null.
      TextView callTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimeTv == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.cslProgramLayout;
      ShapeConstraintLayout cslProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslProgramLayout == null) {
        break missingId;
      }

      id = R.id.cslUnlockProLayout;
      ConstraintLayout cslUnlockProLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslUnlockProLayout == null) {
        break missingId;
      }

      id = R.id.et_message_input;
      EditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.et_message_input_outer;
      TextView etMessageInputOuter = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInputOuter == null) {
        break missingId;
      }

      id = R.id.fl_close_carmer;
      ImageView flCloseCarmer = ViewBindings.findChildViewById(rootView, id);
      if (flCloseCarmer == null) {
        break missingId;
      }

      id = R.id.fl_mike;
      ImageView flMike = ViewBindings.findChildViewById(rootView, id);
      if (flMike == null) {
        break missingId;
      }

      id = R.id.fl_remote_view;
      FrameLayout flRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteView == null) {
        break missingId;
      }

      id = R.id.fl_switch_camera;
      ImageView flSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchCamera == null) {
        break missingId;
      }

      id = R.id.free_time_layout;
      ShapeRelativeLayout freeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeLayout == null) {
        break missingId;
      }

      // Lookups follow field order, not position in the layout, so the reported view is the first
      // absent one in this sequence, even when several are missing.
      id = R.id.giftLayout;
      GiftLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_close;
      ImageView ivCallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCallClose == null) {
        break missingId;
      }

      id = R.id.iv_call_report;
      ImageView ivCallReport = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReport == null) {
        break missingId;
      }

      id = R.id.iv_message_emoji;
      ImageView ivMessageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageEmoji == null) {
        break missingId;
      }

      id = R.id.iv_message_emoji_outer;
      ImageView ivMessageEmojiOuter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageEmojiOuter == null) {
        break missingId;
      }

      id = R.id.iv_message_send;
      ImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSend == null) {
        break missingId;
      }

      id = R.id.iv_video_gift;
      LottieAnimationView ivVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGift == null) {
        break missingId;
      }

      id = R.id.iv_video_program;
      ImageView ivVideoProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoProgram == null) {
        break missingId;
      }

      id = R.id.like_img;
      LottieAnimationView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.ll_btn_bottom;
      LinearLayout llBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBottom == null) {
        break missingId;
      }

      id = R.id.ll_message_box;
      LinearLayout llMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBox == null) {
        break missingId;
      }

      // Each step has the same three parts: set id, look up the view, break on null. A new view
      // needs all three, plus a field, a constructor parameter and a matching argument in the
      // return below.
      id = R.id.local_view_layout;
      ShapeFrameLayout localViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (localViewLayout == null) {
        break missingId;
      }

      id = R.id.receive_like_layout;
      RelativeLayout receiveLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLikeLayout == null) {
        break missingId;
      }

      id = R.id.receive_like_tv;
      ShapeTextView receiveLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveLikeTv == null) {
        break missingId;
      }

      id = R.id.rivProgramUnlockIv;
      RoundedImageView rivProgramUnlockIv = ViewBindings.findChildViewById(rootView, id);
      if (rivProgramUnlockIv == null) {
        break missingId;
      }

      id = R.id.rivProgramUserAvatar;
      RoundedImageView rivProgramUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivProgramUserAvatar == null) {
        break missingId;
      }

      id = R.id.send_like_layout;
      RelativeLayout sendLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLayout == null) {
        break missingId;
      }

      id = R.id.send_like_lottie_img;
      LottieAnimationView sendLikeLottieImg = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLottieImg == null) {
        break missingId;
      }

      id = R.id.send_like_lottie_tv;
      ShapeTextView sendLikeLottieTv = ViewBindings.findChildViewById(rootView, id);
      if (sendLikeLottieTv == null) {
        break missingId;
      }

      id = R.id.tvCameraOff;
      ShapeTextView tvCameraOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOff == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_left_time_pay;
      BorderTextView tvLeftTimePay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimePay == null) {
        break missingId;
      }

      id = R.id.tv_no_money;
      TextView tvNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoney == null) {
        break missingId;
      }

      id = R.id.tvProdramDiamonds;
      TextView tvProdramDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvProdramDiamonds == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvProgramUnlockName;
      TextView tvProgramUnlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUnlockName == null) {
        break missingId;
      }

      id = R.id.tvProgramUnlockTxt;
      TextView tvProgramUnlockTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUnlockTxt == null) {
        break missingId;
      }

      id = R.id.tvProgramUserName;
      TextView tvProgramUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramUserName == null) {
        break missingId;
      }

      // This is the final lookup, so reaching the return below means every view was present.
      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the root of the passed view is a ConstraintLayout. Any other root class
      // throws a ClassCastException here, even though every child lookup has succeeded.
      return new LayoutCallingBinding((ConstraintLayout) rootView, callTimeTv, chatRecyclerView,
          cslProgramLayout, cslUnlockProLayout, etMessageInput, etMessageInputOuter, flCloseCarmer,
          flMike, flRemoteView, flSwitchCamera, freeTimeLayout, giftLayout, ivCallClose,
          ivCallReport, ivMessageEmoji, ivMessageEmojiOuter, ivMessageSend, ivVideoGift,
          ivVideoProgram, likeImg, llBtnBottom, llMessageBox, localViewLayout, receiveLikeLayout,
          receiveLikeTv, rivProgramUnlockIv, rivProgramUserAvatar, sendLikeLayout,
          sendLikeLottieImg, sendLikeLottieTv, tvCameraOff, tvLeftTime, tvLeftTimePay, tvNoMoney,
          tvProdramDiamonds, tvProgramName, tvProgramUnlockName, tvProgramUnlockTxt,
          tvProgramUserName, videoPlayer);
    }
    // Only reached through a break, so id holds the identifier of the first view that could not be
    // found. getResourceName turns it into the full form, for example
    // "package:id/chat_recyclerView", which reads better than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a checked exception, so callers of bind and
    // of both inflate overloads get no compile-time signal that a layout missing a view will fail
    // here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
