/*
 * Binds dialog_like_me_9008's product name, price and original price, user avatar, product area
 * and close button. inflate() and bind() keep the usual order: inflate unattached, optionally
 * attach, then look up all six ids and throw if one is missing, so no field of a returned binding
 * is null.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

/** Holds the views of R.layout.dialog_like_me_9008: the product, its prices, the user's avatar and the close button. */
public final class DialogLikeMe9008Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView productNameTv;
    @NonNull
    public final TextView priceTv;
    /**
     * The original price is a separate TextView from priceTv, so both can be shown at once.
     */
    @NonNull
    public final TextView originPriceTv;
    @NonNull
    public final ImageView avatarImg;
    /**
     * The product area is held as a LinearLayout, separate from the name and price fields.
     */
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final ImageView closeBtn;

    /**
     * Only bind() calls this, after its null check has passed for all six views.
     */
    private DialogLikeMe9008Binding(@NonNull View rootView, TextView productNameTv, TextView priceTv, TextView originPriceTv, ImageView avatarImg, LinearLayout productLayout, ImageView closeBtn) {
        this.rootView = rootView;
        this.productNameTv = productNameTv;
        this.priceTv = priceTv;
        this.originPriceTv = originPriceTv;
        this.avatarImg = avatarImg;
        this.productLayout = productLayout;
        this.closeBtn = closeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLikeMe9008Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params sized for
        // that parent.
        View root = inflater.inflate(R.layout.dialog_like_me_9008, parent, false);
        // A true attachToParent with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLikeMe9008Binding bind(@NonNull View rootView) {
        TextView productNameTv = ViewBindings.findChildViewById(rootView, R.id.product_name_tv);
        TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.price_tv);
        TextView originPriceTv = ViewBindings.findChildViewById(rootView, R.id.origin_price_tv);
        ImageView avatarImg = ViewBindings.findChildViewById(rootView, R.id.avatar_img);
        LinearLayout productLayout = ViewBindings.findChildViewById(rootView, R.id.product_layout);
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
        // A single missing view fails the whole bind with a NullPointerException naming the
        // layout, not the id.
        if (productNameTv == null || priceTv == null || originPriceTv == null || avatarImg == null || productLayout == null || closeBtn == null) {
            throw new NullPointerException("Missing required view in dialog_like_me_9008");
        }
        return new DialogLikeMe9008Binding(rootView, productNameTv, priceTv, originPriceTv, avatarImg, productLayout, closeBtn);
    }
}
