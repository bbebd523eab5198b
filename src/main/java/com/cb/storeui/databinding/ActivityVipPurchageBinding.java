/*
 * Binds the eight views of the activity_vip_purchage layout to typed final fields for use by
 * callers. The inflate overloads create the tree from that layout and give its root to bind. bind
 * looks each id up under the root in order, casts the root to LinearLayoutCompat, and builds the
 * binding through the private constructor. A single missing id makes bind throw instead of
 * returning, so no field of a returned binding is null.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

public final class ActivityVipPurchageBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayoutCompat type. Apart from that getter, nothing
     * outside this class can reach it.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final com.youth.banner.Banner banner;

    @androidx.annotation.NonNull
    public final com.youth.banner.indicator.CircleIndicator circleIndicator;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivRecord;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvIntroduction;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPay;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView vipRecycler;

    /**
     * Private, so every binding passes through bind's checks first. The arguments are stored as
     * given.
     */
    private ActivityVipPurchageBinding(@androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @androidx.annotation.NonNull com.youth.banner.Banner banner, @androidx.annotation.NonNull com.youth.banner.indicator.CircleIndicator circleIndicator, @androidx.annotation.NonNull android.widget.ImageView ivBack, @androidx.annotation.NonNull android.widget.ImageView ivRecord, @androidx.annotation.NonNull android.widget.TextView tvIntroduction, @androidx.annotation.NonNull android.widget.TextView tvPay, @androidx.annotation.NonNull android.widget.TextView tvTitle, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView vipRecycler) {
        this.rootView = rootView;
        this.banner = banner;
        this.circleIndicator = circleIndicator;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.tvIntroduction = tvIntroduction;
        this.tvPay = tvPay;
        this.tvTitle = tvTitle;
        this.vipRecycler = vipRecycler;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: the parent is null and attachToParent is false.
     */
    @androidx.annotation.NonNull
    public static ActivityVipPurchageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVipPurchageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the return value is the layout's top view rather than
        // the parent. That top view is what bind expects to cast.
        View root = inflater.inflate(R.layout.activity_vip_purchage, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVipPurchageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the id of the lookup in progress. After a break it still identifies the missing
        // view.
        int id;
        // A null lookup jumps past the return to the throw below. The ids after it are not
        // searched.
        missingId: {
            id = R.id.banner;
            com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            com.youth.banner.indicator.CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.ivBack;
            android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            android.widget.ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            android.widget.TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            android.widget.TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vip_recycler;
            androidx.recyclerview.widget.RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vipRecycler == null) {
                break missingId;
            }

            // A top view that is not a LinearLayoutCompat throws ClassCastException at this cast.
            return new ActivityVipPurchageBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, banner,
                    circleIndicator, ivBack, ivRecord, tvIntroduction, tvPay, tvTitle, vipRecycler);
        }
        // Example: if banner is present but circleIndicator is not, id holds R.id.circleIndicator
        // when the block exits, and that resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
