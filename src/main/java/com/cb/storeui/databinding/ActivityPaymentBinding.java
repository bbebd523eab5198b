/*
 * Binds the views of the activity_payment layout to typed final fields, so callers reach each one
 * directly. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind searches under that root for eleven ids in a fixed order, casts the root to RelativeLayout,
 * and hands everything to the private constructor. If any lookup finds nothing, bind throws and
 * names the first missing id, so a returned binding never holds a null field. After construction
 * the fields are never reassigned.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as the RelativeLayout that bind casts the root to.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.Button btnPay;

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView coinTop;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCoins;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivNavBack;

    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Typed as plain View, so any view class with the space id satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final android.view.View space;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolBar;

    @androidx.annotation.NonNull
    public final android.widget.TextView tv1;

    @androidx.annotation.NonNull
    public final android.widget.TextView tv2;

    @androidx.annotation.NonNull
    public final com.hjq.shape.view.ShapeTextView tvDiamondsPrice;

    /**
     * Reached only from bind, after all eleven lookups have succeeded. It copies each view into
     * its field without further checks.
     */
    private ActivityPaymentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.Button btnPay, @androidx.annotation.NonNull androidx.cardview.widget.CardView coinTop, @androidx.annotation.NonNull android.widget.ImageView ivCoins, @androidx.annotation.NonNull android.widget.ImageView ivNavBack, @androidx.annotation.NonNull androidx.core.widget.NestedScrollView nestedScrollView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull android.view.View space, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout toolBar, @androidx.annotation.NonNull android.widget.TextView tv1, @androidx.annotation.NonNull android.widget.TextView tv2, @androidx.annotation.NonNull com.hjq.shape.view.ShapeTextView tvDiamondsPrice) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.coinTop = coinTop;
        this.ivCoins = ivCoins;
        this.ivNavBack = ivNavBack;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.space = space;
        this.toolBar = toolBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDiamondsPrice = tvDiamondsPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The result's root is not yet in any
     * hierarchy.
     */
    @androidx.annotation.NonNull
    public static ActivityPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned root as the layout's top view, which bind casts.
        // Attaching is done separately below, only on request.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        // With attachToParent true, a null parent fails at addView, so callers that attach must
        // pass a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPaymentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Carries the id of the current lookup out of the block below, so the throw can report
        // which view was not found.
        int id;
        // Every failed lookup breaks out here in the order listed. With both btn_pay and tv_2
        // absent, only btn_pay is reported, because tv_2 is never checked.
        missingId: {
            id = R.id.btn_pay;
            android.widget.Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.coin_top;
            androidx.cardview.widget.CardView coinTop = ViewBindings.findChildViewById(rootView, id);
            if (coinTop == null) {
                break missingId;
            }

            id = R.id.iv_coins;
            android.widget.ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
            if (ivCoins == null) {
                break missingId;
            }

            id = R.id.ivNavBack;
            android.widget.ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBack == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            androidx.core.widget.NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            androidx.constraintlayout.widget.ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_1;
            android.widget.TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            android.widget.TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_price;
            com.hjq.shape.view.ShapeTextView tvDiamondsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsPrice == null) {
                break missingId;
            }

            // Casting rather than searching for the root means a layout whose top view is not a
            // RelativeLayout throws ClassCastException here, not the missing-view exception.
            return new ActivityPaymentBinding((RelativeLayout) rootView, btnPay, coinTop, ivCoins, ivNavBack,
                    nestedScrollView, recyclerView, space, toolBar, tv1, tv2, tvDiamondsPrice);
        }
        // Resolves the numeric id to its full resource name for the message. Resolution goes
        // through rootView's Resources, so it names the entry defined in that package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
