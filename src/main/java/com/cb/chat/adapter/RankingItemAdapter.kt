/*
 * Binds one ranking entry with a nickname and a round avatar. Tapping the row's root opens the
 * anchor page through ARouter, passing the entry's id as anchorId, "top" as the source and
 * isFromChatting set to false.
 */
package com.cb.chat.adapter

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.chat.R
import com.net.httpworker.entity.RankBean
import image.ImageLoader

class RankingItemAdapter :
        BaseQuickAdapter<RankBean, BaseViewHolder>(
                R.layout.item_ranking_top
        ) {
    /**
     * Both arguments are nullable. Every access goes through safe calls, so a null item leaves the
     * name and avatar unset.
     */
    override fun convert(
            helper: BaseViewHolder?,
            item: RankBean?
    ) {
        helper?.setText(R.id.tvName, item?.nickname)
        val llRoot: LinearLayoutCompat? = helper?.getView(R.id.llRoot)
        llRoot?.setOnClickListener {
            val userId = item?.id
            // userId is parsed at click time. A null id opens the anchor page with 0.
            val anchorId = if (userId != null) Integer.parseInt(userId) else 0
            ARouter.getInstance()
                    .build("/home/anchor/activity")
                    .withInt("anchorId", anchorId)
                    .withString("source", "top")
                    .withBoolean("isFromChatting", false)
                    .navigation()
        }

        val avatar = item?.avatar
        val userImg: ImageView? = helper?.getView(R.id.user_img)
        // The same default avatar serves as placeholder and error image, so a null or failed
        // avatar URL still shows it.
        val options = RequestOptions().placeholder(R.drawable.img_round_default_avatar)
                .error(R.drawable.img_round_default_avatar)

        ImageLoader.load(mContext, avatar, userImg, options)

    }
}
