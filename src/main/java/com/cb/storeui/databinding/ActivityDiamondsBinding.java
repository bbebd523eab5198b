/*
 * Binds the views of the activity_diamonds layout to typed final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind looks up ten ids under that root in a fixed order, casts the root
 * itself to ShapeLinearLayout, and stores every view through the private constructor. The first id
 * that finds nothing stops the lookups, and bind throws rather than return a binding with a null
 * field. Once built, the binding holds only these references.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

public final class ActivityDiamondsBinding implements ViewBinding {
    /**
     * Only reachable through getRoot, which returns it with its concrete ShapeLinearLayout type
     * rather than as a plain View.
     */
    @androidx.annotation.NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.ui.view.BroadcastView broadcastView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView btnBack;

    @androidx.annotation.NonNull
    public final com.hjq.shape.view.ShapeImageView btnOrderRecord;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView extraRecyclerView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTitleView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Declared as a plain View, so bind accepts whatever view type carries the title_bar_view id.
     */
    @androidx.annotation.NonNull
    public final android.view.View titleBarView;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvCoinTitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvDiamondsNum;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvExtraProduct;

    /**
     * Private, so bind is the only place a binding is created, and only after every id has been
     * found. Each argument goes straight into its field.
     */
    private ActivityDiamondsBinding(@androidx.annotation.NonNull com.hjq.shape.layout.ShapeLinearLayout rootView, @androidx.annotation.NonNull com.ui.view.BroadcastView broadcastView, @androidx.annotation.NonNull android.widget.ImageView btnBack, @androidx.annotation.NonNull com.hjq.shape.view.ShapeImageView btnOrderRecord, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView extraRecyclerView, @androidx.annotation.NonNull android.widget.LinearLayout llTitleView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull android.view.View titleBarView, @androidx.annotation.NonNull android.widget.TextView tvCoinTitle, @androidx.annotation.NonNull android.widget.TextView tvDiamondsNum, @androidx.annotation.NonNull android.widget.TextView tvExtraProduct) {
        this.rootView = rootView;
        this.broadcastView = broadcastView;
        this.btnBack = btnBack;
        this.btnOrderRecord = btnOrderRecord;
        this.extraRecyclerView = extraRecyclerView;
        this.llTitleView = llTitleView;
        this.recyclerView = recyclerView;
        this.titleBarView = titleBarView;
        this.tvCoinTitle = tvCoinTitle;
        this.tvDiamondsNum = tvDiamondsNum;
        this.tvExtraProduct = tvExtraProduct;
    }

    @Override
    @androidx.annotation.NonNull
    public com.hjq.shape.layout.ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: there is no parent and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static ActivityDiamondsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDiamondsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so that inflate returns the layout's own top
        // view, which bind needs to cast. When a parent is given, it still supplies the layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_diamonds, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDiamondsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was not found.
        int id;
        // A failed lookup breaks out of this labeled block, skips the return inside it and falls
        // through to the throw below. Later ids are then never checked.
        missingId: {
            id = R.id.broadcastView;
            com.ui.view.BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
            if (broadcastView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_order_record;
            com.hjq.shape.view.ShapeImageView btnOrderRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderRecord == null) {
                break missingId;
            }

            id = R.id.extra_recycler_view;
            androidx.recyclerview.widget.RecyclerView extraRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (extraRecyclerView == null) {
                break missingId;
            }

            id = R.id.ll_title_view;
            android.widget.LinearLayout llTitleView = ViewBindings.findChildViewById(rootView, id);
            if (llTitleView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_coin_title;
            android.widget.TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTitle == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_num;
            android.widget.TextView tvDiamondsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsNum == null) {
                break missingId;
            }

            id = R.id.tv_extra_product;
            android.widget.TextView tvExtraProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraProduct == null) {
                break missingId;
            }

            // The root is cast, not looked up. A layout whose top view is not a ShapeLinearLayout
            // makes this line throw ClassCastException.
            return new ActivityDiamondsBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView, broadcastView, btnBack,
                    btnOrderRecord, extraRecyclerView, llTitleView, recyclerView, titleBarView, tvCoinTitle,
                    tvDiamondsNum, tvExtraProduct);
        }
        // Example: if btn_back is the first lookup that returns null, id still holds
        // R.id.btn_back, and the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
