/*
 * Binds the chat screen's bottom input area: a text input, send, audio, emoji, image and animation
 * controls, a recorder view and several containers. Its layout is inflated straight into a
 * caller's parent, and that parent then serves as the binding's root. bind searches the parent's
 * subtree for all twelve children and builds the binding only when every one is found.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.chat.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ui.view.audio.AudioRecordView;
import com.vanniktech.emoji.EmojiEditText;

public final class LayoutChattingBottomBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed to inflate or bind. getRoot returns
   * that container, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiEditText etMessageInput;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llChatBottom;

  @NonNull
  public final ShapeLinearLayout llMessageInput;

  @NonNull
  public final AudioRecordView llMessageRecorder;

  @NonNull
  public final LinearLayout llMessageType;

  @NonNull
  public final ImageView rlMessageEmoji;

  @NonNull
  public final ImageView rlMessageImg;

  @NonNull
  public final LottieAnimationView rlMessageProgram;

  @NonNull
  public final LinearLayout rootBottom;

  private LayoutChattingBottomBinding(@NonNull View rootView,
      @NonNull EmojiEditText etMessageInput, @NonNull ImageView ivAudioImg,
      @NonNull ImageView ivSayHi, @NonNull ImageView ivSend, @NonNull LinearLayout llChatBottom,
      @NonNull ShapeLinearLayout llMessageInput, @NonNull AudioRecordView llMessageRecorder,
      @NonNull LinearLayout llMessageType, @NonNull ImageView rlMessageEmoji,
      @NonNull ImageView rlMessageImg, @NonNull LottieAnimationView rlMessageProgram,
      @NonNull LinearLayout rootBottom) {
    this.rootView = rootView;
    this.etMessageInput = etMessageInput;
    this.ivAudioImg = ivAudioImg;
    this.ivSayHi = ivSayHi;
    this.ivSend = ivSend;
    this.llChatBottom = llChatBottom;
    this.llMessageInput = llMessageInput;
    this.llMessageRecorder = llMessageRecorder;
    this.llMessageType = llMessageType;
    this.rlMessageEmoji = rlMessageEmoji;
    this.rlMessageImg = rlMessageImg;
    this.rlMessageProgram = rlMessageProgram;
    this.rootBottom = rootBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This check makes a null parent fail with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent at once. Its return value is
    // unused because bind works on parent.
    inflater.inflate(R.layout.layout_chatting_bottom, parent);
    // Lookups cover every descendant of parent, not only the views just added by this inflate
    // call.
    return bind(parent);
  }

  /**
   * Can also be called on a container whose subtree already holds these views, to bind them
   * without inflating again.
   */
  @NonNull
  public static LayoutChattingBottomBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Children are checked in a fixed order. The first null leaves the block, so only that id is
    // reported and later views are skipped.
    missingId: {
      id = R.id.et_message_input;
      EmojiEditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.iv_audio_img;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivSayHi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llChatBottom;
      LinearLayout llChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChatBottom == null) {
        break missingId;
      }

      id = R.id.ll_message_input;
      ShapeLinearLayout llMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (llMessageInput == null) {
        break missingId;
      }

      id = R.id.ll_message_recorder;
      // The recorder is a custom view type. A view with this id of another class fails with
      // ClassCastException at this assignment.
      AudioRecordView llMessageRecorder = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRecorder == null) {
        break missingId;
      }

      id = R.id.ll_message_type;
      LinearLayout llMessageType = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType == null) {
        break missingId;
      }

      id = R.id.rl_message_emoji;
      ImageView rlMessageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageEmoji == null) {
        break missingId;
      }

      id = R.id.rl_message_img;
      ImageView rlMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageImg == null) {
        break missingId;
      }

      id = R.id.rl_message_program;
      LottieAnimationView rlMessageProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageProgram == null) {
        break missingId;
      }

      id = R.id.root_bottom;
      LinearLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts a container of any View type.
      return new LayoutChattingBottomBinding(rootView, etMessageInput, ivAudioImg, ivSayHi, ivSend,
          llChatBottom, llMessageInput, llMessageRecorder, llMessageType, rlMessageEmoji,
          rlMessageImg, rlMessageProgram, rootBottom);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
