/*
 * Binds the five views of the dialog_card_rewards layout to typed final fields. Either inflate
 * overload builds the tree and passes its root to bind. bind checks each id in order under that
 * root, casts the root to ConstraintLayout, and creates the binding only when all five views were
 * found. Otherwise it throws and names the first id it missed.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

public final class DialogCardRewardsBinding implements ViewBinding {
    /**
     * Only accessible through getRoot, which returns it typed as ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView cardGirlImg;

    @androidx.annotation.NonNull
    public final com.hjq.shape.view.ShapeView ivBgCard;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCard;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;

    @androidx.annotation.NonNull
    public final com.hjq.shape.view.ShapeTextView llIKnow;

    /**
     * Callable only from bind, once every lookup has returned a view.
     */
    private DialogCardRewardsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView cardGirlImg, @androidx.annotation.NonNull com.hjq.shape.view.ShapeView ivBgCard, @androidx.annotation.NonNull android.widget.ImageView ivCard, @androidx.annotation.NonNull android.widget.ImageView ivClose, @androidx.annotation.NonNull com.hjq.shape.view.ShapeTextView llIKnow) {
        this.rootView = rootView;
        this.cardGirlImg = cardGirlImg;
        this.ivBgCard = ivBgCard;
        this.ivCard = ivCard;
        this.ivClose = ivClose;
        this.llIKnow = llIKnow;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent, delegating to the three-argument overload.
     */
    @androidx.annotation.NonNull
    public static DialogCardRewardsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogCardRewardsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned root the layout's top view, which bind
        // casts. Attaching happens below only when requested.
        View root = inflater.inflate(R.layout.dialog_card_rewards, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogCardRewardsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers which id is being searched, so the throw can name it.
        int id;
        // The first null lookup leaves this block early, and later ids are left unchecked.
        missingId: {
            id = R.id.card_girl_img;
            android.widget.ImageView cardGirlImg = ViewBindings.findChildViewById(rootView, id);
            if (cardGirlImg == null) {
                break missingId;
            }

            id = R.id.ivBgCard;
            com.hjq.shape.view.ShapeView ivBgCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCard == null) {
                break missingId;
            }

            id = R.id.ivCard;
            android.widget.ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivClose;
            android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llIKnow;
            com.hjq.shape.view.ShapeTextView llIKnow = ViewBindings.findChildViewById(rootView, id);
            if (llIKnow == null) {
                break missingId;
            }

            // The root is cast directly, so a non-ConstraintLayout top view throws
            // ClassCastException here.
            return new DialogCardRewardsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    cardGirlImg, ivBgCard, ivCard, ivClose, llIKnow);
        }
        // Turns the id left in id into a resource name. If ivCard alone is absent, for example,
        // the message ends with the name of R.id.ivCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
