/*
 * Shows ranking data as a header whose content is a horizontal list of ranked items.
 * updateRankingData replaces the adapter's list with a single RankData and redraws. Binding feeds
 * that entry's list into one shared inner adapter. Tapping an item opens the anchor page for that
 * entry's id, and tapping the ranking bar opens the full ranking page.
 */
package com.cb.chat.adapter

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.library.common.ext.setup
import com.net.httpworker.entity.RankData
import layouthelper.RankingLayoutHelper

class ConversationRankingHeaderAdapter(context: Context) : BaseVLayoutAdapter<RankData>(context) {
    /**
     * One inner adapter is created lazily and reused across binds, and each bind replaces its
     * data.
     */
    private val adapter: RankingItemAdapter by lazy { RankingItemAdapter() }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_conversation_ranking
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return RankingLayoutHelper()
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val bean = mList[position]
        val recyclerView = holder?.getView<RecyclerView>(R.id.rvRanking)
        recyclerView?.setup(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), adapter, true)
        adapter.setNewData(bean.list)
        // Re-registered on every bind, so clicks resolve against the bean from the latest bind.
        adapter.setOnItemClickListener { _, _, itemPosition ->
            val anchorId = bean.list!![itemPosition].id.toInt()
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchorId)
                .withString("source", "conversation_top")
                .withBoolean("isFromChatting",false)
                .navigation()
        }
        holder?.getView<LinearLayoutCompat>(R.id.llRanking)?.setOnClickListener {
            val bundle = Bundle()
            ARouter.getInstance().build("/home/rank/activity").with(bundle).navigation()
        }
    }

    /**
     * After this call, mList holds exactly one entry.
     */
    fun updateRankingData(rankData: RankData) {
        mList.clear()
        mList.add(rankData)
        notifyDataSetChanged()
    }
}
