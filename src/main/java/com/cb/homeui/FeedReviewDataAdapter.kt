/*
 * Shows one AnchorBean per grid cell. It loads the avatar and country flag images, fills in the
 * nickname and country name, and picks an online-status label from the online code. Tapping the
 * video-call icon first writes pay-source tracking fields into the shared payEventValue and then
 * opens the chat route with the anchor id as peerId.
 */
package com.cb.homeui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.library.common.ext.click
import com.net.httpworker.entity.PayEvent
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

class FeedReviewDataAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feed_data_review
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val bean = mList[position]

        // The holder may be null, so every view lookup is a nullable cast and each later use goes
        // through a safe call.
        val ivAvatar = holder?.getView(R.id.iv_avatar) as ImageView?
        val ivVideoCall = holder?.getView(R.id.iv_video_call) as ImageView?

        val tvNickName = holder?.getView(R.id.tv_name) as TextView?
        val tvCountryName = holder?.getView(R.id.tv_country) as TextView?

        val ivCountry = holder?.getView(R.id.iv_country) as ImageView?

        val ivLabel = holder?.getView(R.id.iv_online_status) as ImageView?

        ImageLoader.loadImage(
            mContext, bean.avatar, ivAvatar, R.drawable.img_rect_default_avatar
        )
        ImageLoader.loadImage(mContext, bean.country_icon, ivCountry, R.drawable.shape_placeholder)

        tvNickName?.text = bean.nickname
        tvCountryName?.text = bean.location.country_name

        ivVideoCall?.click(1000) {
            // The tracking fields are written before navigation starts, so payEventValue already
            // carries this anchor when the chat screen is opened.
            setPaySource(bean)
            ARouter.getInstance().build("/im/chat/activity")
                .withString("peerId", bean.id.toString()).navigation()
        }

        // 在线状态：1 离线，2 忙碌，3 在线
        when (bean.online) {
            // Online values other than 1, 2 or 3 set no image, so a recycled cell keeps the label
            // it showed for an earlier item.
            1 -> ivLabel?.setImageResource(R.drawable.ic_label_offline_review)
            2 -> ivLabel?.setImageResource(R.drawable.ic_label_busy_review)
            3 -> ivLabel?.setImageResource(R.drawable.ic_label_online_review)
        }

    }

    /**
     * Clamps the level into 0..10 before it builds the resource name. Null or values of 0 and
     * below become 0, and values from 10 up become 10. So 7 gives "ic_level_7" and 15 gives
     * "ic_level_10". Android's getIdentifier returns 0 for a missing name rather than throwing, so
     * the fallback covers only exceptions.
     */
    private fun getLevelImageRes(levels: Int?): Int {
        var level = 0
        if (levels != null) {
            if (levels >= 10) {
                level = 10
            } else if (levels > 0) {
                level = levels
            }
        }

        try {
            return mContext.resources.getIdentifier(
                "ic_level_$level", "drawable", mContext.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return R.drawable.ic_level_0
        }
    }

    /**
     * 设置埋点数据
     */
    private fun setPaySource(bean: AnchorBean) {
        // Sets three fields on the object read from payEventValue and then assigns it back. String
        // concatenation turns the id and sub_item into text.
        val paySource: PayEvent = payEventValue
        paySource.order_source = "anchor_list_call_a"
        paySource.anchor_id = "" + bean.id
        paySource.anchor_type = "" + bean.sub_item
        payEventValue = paySource
    }

    /**
     * Whole-item clicks do nothing; only the video-call icon reacts.
     */
    override fun onItemViewClick(position: Int, bean: AnchorBean) {

    }

}
