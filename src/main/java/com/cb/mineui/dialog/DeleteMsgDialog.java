/*
 * Centered confirm-or-cancel dialog that reports the user's choice to an optional
 * DeleteMsgListener and then closes itself. The listener is set from outside after construction,
 * so each click checks it for null first. dismissAllowingStateLoss lets the close go through even
 * after the host's state has been saved.
 */
package com.cb.mineui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import touch.TouchBlocker;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.mineui.R;

import callback.DeleteMsgListener;

public class DeleteMsgDialog extends BaseCenterDialog {

    private DeleteMsgListener listener;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_delete_msg, container, false);
    }

    @Override
    public void initView(@NonNull View view) {
        // Back presses and outside taps cannot close it, so the two buttons are the only exits and
        // a set listener always hears one of its callbacks.
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
        });

        // Confirm reports through onLogout, so callers react to confirmation by implementing that
        // callback.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLogout();
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_confirm).setOnTouchListener(new TouchBlocker());
    }

    @Override
    public void initData() {

    }

    @Override
    public float setDialogWidthRate() {
        return 0.88f;
    }

    @Override
    public float setDialogHeightRate() {
        return 223.00f;
    }

    public DeleteMsgListener getListener() {
        return listener;
    }

    public void setListener(DeleteMsgListener listener) {
        this.listener = listener;
    }
}
