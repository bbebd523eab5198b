/*
 * Gives typed access to the three clickable parts of dialog_insufficient_balance. Only the
 * three-argument inflate() exists here, and it and bind() both return a binding only when all
 * three views are found.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

/** Holds the views of R.layout.dialog_insufficient_balance: top up, get more cards and close. */
public final class DialogInsufficientBalanceBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Both actions are whole LinearLayout rows here, not single text or image views.
     */
    @NonNull
    public final LinearLayout llGetMoreCards;
    @NonNull
    public final LinearLayout llTopUp;
    @NonNull
    public final ImageView ivClose;

    private DialogInsufficientBalanceBinding(@NonNull View rootView, LinearLayout llGetMoreCards, LinearLayout llTopUp, ImageView ivClose) {
        this.rootView = rootView;
        this.llGetMoreCards = llGetMoreCards;
        this.llTopUp = llTopUp;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_insufficient_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInsufficientBalanceBinding bind(@NonNull View rootView) {
        // Ids must match ll_get_more_cards, ll_top_up and iv_close in the layout; renaming one
        // there breaks this bind.
        LinearLayout llGetMoreCards = ViewBindings.findChildViewById(rootView, R.id.ll_get_more_cards);
        LinearLayout llTopUp = ViewBindings.findChildViewById(rootView, R.id.ll_top_up);
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        // One missing id among the three throws a NullPointerException naming the layout.
        if (llGetMoreCards == null || llTopUp == null || ivClose == null) {
            throw new NullPointerException("Missing required view in dialog_insufficient_balance");
        }
        return new DialogInsufficientBalanceBinding(rootView, llGetMoreCards, llTopUp, ivClose);
    }
}
