/*
 * Inflates dialog_anchor_subscribe, or takes an already inflated root, and looks up its six named
 * children once so callers read them as fields. Both inflate() overloads end in bind(), which
 * fails fast with a NullPointerException naming the layout when any child is missing, so a
 * returned binding always has all six views.
 */
package com.cb.storeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.storeui.R;

/** Holds the views of R.layout.dialog_anchor_subscribe: the host's name, id, background and avatar, the offers and the close button. */
public final class DialogAnchorSubscribeBinding implements ViewBinding {
    /**
     * The view that was inflated or passed to bind(); getRoot() returns it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvAnchorName;
    @NonNull
    public final TextView tvAnchorId;
    @NonNull
    public final ImageView ivBgImg;
    @NonNull
    public final RoundedImageView rivAnchorAvatar;
    @NonNull
    public final RecyclerView subscriptBundleRecycler;
    @NonNull
    public final ImageView ivClose;

    /**
     * Private: instances come only from bind(), after every view was found.
     */
    private DialogAnchorSubscribeBinding(@NonNull View rootView, TextView tvAnchorName, TextView tvAnchorId, ImageView ivBgImg, RoundedImageView rivAnchorAvatar, RecyclerView subscriptBundleRecycler, ImageView ivClose) {
        this.rootView = rootView;
        this.tvAnchorName = tvAnchorName;
        this.tvAnchorId = tvAnchorId;
        this.ivBgImg = ivBgImg;
        this.rivAnchorAvatar = rivAnchorAvatar;
        this.subscriptBundleRecycler = subscriptBundleRecycler;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static DialogAnchorSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAnchorSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply the root's layout
        // params; adding it by hand then attaches it exactly once.
        View root = inflater.inflate(R.layout.dialog_anchor_subscribe, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAnchorSubscribeBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, not rootView itself.
        TextView tvAnchorName = ViewBindings.findChildViewById(rootView, R.id.tv_anchor_name);
        TextView tvAnchorId = ViewBindings.findChildViewById(rootView, R.id.tv_anchor_id);
        ImageView ivBgImg = ViewBindings.findChildViewById(rootView, R.id.iv_bg_img);
        RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, R.id.riv_anchor_avatar);
        RecyclerView subscriptBundleRecycler = ViewBindings.findChildViewById(rootView, R.id.subscript_bundle_recycler);
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        // Every lookup runs before the single check, so the error names the layout, not the
        // missing id.
        if (tvAnchorName == null || tvAnchorId == null || ivBgImg == null || rivAnchorAvatar == null || subscriptBundleRecycler == null || ivClose == null) {
            throw new NullPointerException("Missing required view in dialog_anchor_subscribe");
        }
        return new DialogAnchorSubscribeBinding(rootView, tvAnchorName, tvAnchorId, ivBgImg, rivAnchorAvatar, subscriptBundleRecycler, ivClose);
    }
}
