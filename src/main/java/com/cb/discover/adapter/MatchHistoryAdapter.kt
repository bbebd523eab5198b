/*
 * Binds each host of the match history into one item layout. Each cell shows the host's name and
 * the avatar loaded through ImageLoader, with a default rectangular avatar resource passed along.
 */
package com.cb.discover.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.discover.R
import com.net.httpworker.entity.ConstellationUserList
import image.ImageLoader

/** The match history cells: the host's picture and name. */
class MatchHistoryAdapter(context: Context) : BaseRVAdapter<ConstellationUserList.ConstellationAnchor>(context) {
    /**
     * Every view type uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_match_history

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        // Items are read from the base adapter's mList by position.
        val item = mList[position]
        ImageLoader.load(mContext, item.avatar, holder.getView<ImageView>(R.id.iv_avatar), R.drawable.img_rect_default_avatar)
        holder.getView<TextView>(R.id.tv_name).text = item.name
    }
}
