/*
 * Binds dialog_level_9013's message text, confirm button and close button. inflate() inflates
 * without attaching, attaches on request, then calls bind(), which throws when any of the three
 * ids is absent.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

/** Holds the views of R.layout.dialog_level_9013: the message, the confirm button and the close button. */
public final class DialogLevel9013Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView contentTv;
    /**
     * The confirm button is a TextView, so its label is set as text on this field.
     */
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final ImageView closeBtn;

    private DialogLevel9013Binding(@NonNull View rootView, @NonNull TextView contentTv, @NonNull TextView confirmBtn,
            @NonNull ImageView closeBtn) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.confirmBtn = confirmBtn;
        this.closeBtn = closeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevel9013Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_level_9013, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevel9013Binding bind(@NonNull View rootView) {
        // Lookups search the root's descendants only; an id placed on the root itself is not
        // found.
        TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
        TextView confirmBtn = ViewBindings.findChildViewById(rootView, R.id.confirm_btn);
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (contentTv == null || confirmBtn == null || closeBtn == null) {
            throw new NullPointerException("Missing required view in dialog_level_9013");
        }
        return new DialogLevel9013Binding(rootView, contentTv, confirmBtn, closeBtn);
    }
}
