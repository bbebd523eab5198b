package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.cb.homeui.databinding.ItemFeedDataBinding
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

/**
 * The home grid's cell: avatar, name, country and call price. A tap opens the host's profile; its
 * like control hands the host and whether she is liked to [onLikeClick].
 */
class FeedDataAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {
    var onLikeClick: ((AnchorBean, Boolean) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_feed_data

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val item = mList[position]
        val binding = ItemFeedDataBinding.bind(holder.itemView)
        binding.tvName.text = item.nickname
        binding.tvCountry.text = item.location.country_name
        binding.tvCallPrice.text = item.call_price.toString()
        ImageLoader.load(mContext, item.avatar, binding.ivAvatar, R.drawable.img_rect_default_avatar)
        val like = holder.getView<TextView>(R.id.tv_like)
        val liked = item.isLike_state
        like.isSelected = liked
        like.setText(if (liked) R.string.feed_liked else R.string.feed_like)
        like.setOnClickListener { onLikeClick?.invoke(item, liked) }
    }

    override fun onItemViewClick(position: Int, item: AnchorBean) {
        ARouter.getInstance().build("/home/anchor/activity")
            .withInt("anchorId", item.id.toIntOrNull() ?: 0)
            .withString("source", "anchor_list")
            .withBoolean("isFromChatting", false)
            .navigation()
    }

    /** Marks the host liked or not, as the backend answered; the cell starts from the list's like_state. */
    fun setLiked(id: String?, liked: Boolean) {
        val position = mList.indexOfFirst { it.id == id }
        if (position < 0) return
        mList[position].isLike_state = liked
        notifyItemChanged(position)
    }
}
