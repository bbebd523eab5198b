/*
 * Bottom sheet for picking one of two gender values, held as the int codes 3 and 2. showGenderDia
 * passes the current value through a Bundle and parseBundle restores it. initView marks the
 * matching row and lets the two rows toggle the selection. Confirm passes the chosen code to
 * ProfileActivity.updateGender, reaching the activity through the listener, and then closes; the
 * cancel image only closes.
 */
package com.cb.mineui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import listener.ProfileGenderListener;

import app.ui.clicks.TargetClickListener;
import com.cb.base.dialog.BaseBottomDialog;
import com.cb.mineui.R;
import com.cb.mineui.activity.ProfileActivity;

public class GenderDialog extends BaseBottomDialog {
    /**
     * Stays 3 when no Bundle arrives; any stored value other than 3 is shown as the second option.
     */
    private int gender = 3;
    private GenderListener listener;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, and initView then treats 0 the same as 2.
            gender = savedInstanceState.getInt("gender");
        }
    }

    @Override
    public float setDialogWidthRate() {
        return -1.0f;//满屏
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_gender_layout, container, false);
    }

    @Override
    public void initView(@NonNull View view) {
        final RelativeLayout tvBoy = view.findViewById(R.id.tvBoy);
        final RelativeLayout tvGirl = view.findViewById(R.id.tvGirl);
        final ImageView cancel = view.findViewById(R.id.cancel_btn);
        final TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        final ImageView ivBoy = view.findViewById(R.id.iv_checked_boy);
        final ImageView ivGirl = view.findViewById(R.id.iv_checked_girl);
        cancel.setOnClickListener(new TargetClickListener(this, 12));

        // Only one icon is set here; the other keeps whatever image the layout defines.
        if (gender == 3) {
            ivBoy.setImageResource(R.drawable.ic_check_sel);
        } else {
            ivGirl.setImageResource(R.drawable.ic_check_sel);
        }

        // Each row sets its code and swaps both icons, so only one shows as selected after a tap.
        tvBoy.setOnClickListener(v -> {
            gender = 3;
            ivBoy.setImageResource(R.drawable.ic_check_sel);
            ivGirl.setImageResource(R.drawable.ic_check_def);
        });
        tvGirl.setOnClickListener(v -> {
            gender = 2;
            ivGirl.setImageResource(R.drawable.ic_check_sel);
            ivBoy.setImageResource(R.drawable.ic_check_def);
        });
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // GenderListener has no members, so the listener is cast to ProfileGenderListener
                // to read its activity field; any listener set here must be that type and hold a
                // ProfileActivity, or the casts throw ClassCastException.
                ProfileActivity.updateGender((ProfileActivity) ((ProfileGenderListener) listener).activity, gender);
            }
            dismissDialog();
        });
    }

    @Override
    public void initData() {
    }

    private void dismiss(View view) {
        dismissDialog();
    }

    public GenderListener getListener() {
        return listener;
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public void showGenderDia(Context context, int gender) {
        Bundle bundle = new Bundle();
        bundle.putInt("gender", gender);
        showDialog(context, bundle);
    }

    // Entry point for the cancel button's click listener
    public static void onCancelClicked(GenderDialog dialog, View view) {
        dialog.dismiss(view);
    }

    /**
     * Empty marker type; setListener accepts any implementation, but confirm needs the
     * ProfileGenderListener one.
     */
    public interface GenderListener {
    }
}
