/*
 * Gives the conversation fragment typed fields for its close button, its open-notification button
 * and row, and the conversation list. Both inflate overloads end in bind, which looks up the four
 * children in a fixed order. bind constructs the binding only when all four are present, and the
 * first missing one aborts with an exception naming that id.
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

/** Holds the views of fragment_conversation, looked up once in bind. */
public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOpenNotification;

  @NonNull
  public final LinearLayout openNotificationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnOpenNotification, @NonNull LinearLayout openNotificationLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenNotification = btnOpenNotification;
    this.openNotificationLayout = openNotificationLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped, because no container
    // generates them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and the
    // block's last statement returns, so control reaches that path only through a break.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_notification;
      TextView btnOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNotification == null) {
        break missingId;
      }

      id = R.id.open_notification_layout;
      LinearLayout openNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentConversationBinding((LinearLayout) rootView, btnClose, btnOpenNotification, openNotificationLayout, recyclerView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/btn_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
