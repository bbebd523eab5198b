/*
 * Binds each liked-me host into a cell and routes its taps. BaseRVAdapter calls onBindItemView for
 * each position, which loads the avatar with the same placeholder for loading and failure, sets
 * the name and sends a tap to onAnchorClick. onAnchorClick reads the adapter's isLock and
 * dialogCode when the tap happens, so changing them affects the next tap without a rebind.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.route.DialogRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.net.httpworker.entity.anchor.LikeMeAnchor
import image.ImageLoader

/**
 * The cells of the "who liked me" screen: each host's avatar and name. While the list is locked a tap
 * opens its popup ([dialogCode]); otherwise it opens the host's profile.
 */
class LikeMeAdapter(context: Context?) : BaseRVAdapter<LikeMeAnchor>(context) {
    /**
     * Defaults to true, so a new adapter shows the popup on every tap until its owner sets this to
     * false.
     */
    var isLock: Boolean = true
    var dialogCode: String = ""

    override fun getLayoutId(viewType: Int): Int = R.layout.item_like_me

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val anchor = mList[position]
        holder ?: return
        ImageLoader.load(mContext, anchor.avatar, holder.getView<ImageView>(R.id.user_img),
            RequestOptions().placeholder(R.drawable.img_rect_default_avatar).error(R.drawable.img_rect_default_avatar))
        holder.getView<TextView>(R.id.name_tv)?.text = anchor.nickname
        holder.itemView.setOnClickListener { onAnchorClick(this, anchor, it) }
    }

    companion object {
        @JvmStatic
        fun onAnchorClick(adapter: LikeMeAdapter, anchor: LikeMeAnchor, view: View) {
            if (adapter.isLock) {
                DialogRouter.showDialog(adapter.dialogCode, null)
                return
            }
            // The profile screen gets source like_me and isFromChatting false, and it opens from
            // the tapped view's context rather than the adapter's.
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchor.id)
                .withString("source", "like_me")
                .withBoolean("isFromChatting", false)
                .navigation(view.context)
        }
    }
}
