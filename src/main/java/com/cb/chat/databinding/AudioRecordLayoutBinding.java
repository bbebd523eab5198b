/*
 * Wraps the audio recording layout, whose LinearLayout root holds one required image view. inflate
 * builds R.layout.audio_record_layout and hands the root to bind, which looks up that view and
 * either returns the binding or throws.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.chat.R;

public final class AudioRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pressAudioView;

  private AudioRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pressAudioView) {
    this.rootView = rootView;
    this.pressAudioView = pressAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecordLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, leaving the block early can only mean press_audio_view was not found
    // beneath the root, and the exception then names it.
    int id;
    missingId: {
      id = R.id.press_audio_view;
      ImageView pressAudioView = ViewBindings.findChildViewById(rootView, id);
      if (pressAudioView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AudioRecordLayoutBinding((LinearLayout) rootView, pressAudioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
