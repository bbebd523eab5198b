package com.cb.homeui.adapter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.cb.homeui.databinding.ItemFeedDataBinding
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

/** The home grid's cell: avatar, name, country and call price. */
class FeedDataAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_feed_data

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val item = mList[position]
        val binding = ItemFeedDataBinding.bind(holder.itemView)
        binding.tvName.text = item.nickname
        binding.tvCountry.text = item.location.country_name
        binding.tvCallPrice.text = item.call_price.toString()
        ImageLoader.load(mContext, item.avatar, binding.ivAvatar, 0)
    }

    /** A tap on a host opens the host's profile page. */
    override fun onItemViewClick(position: Int, item: AnchorBean) {
        ARouter.getInstance().build("/home/anchor/activity")
            .withInt("anchorId", item.id.toInt())
            .withString("source", "single_list_page")
            .withBoolean("isFromChatting", false)
            .navigation()
    }
}
