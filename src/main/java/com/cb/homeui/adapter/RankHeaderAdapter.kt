/*
 * Shows each RankData as one text row of up to three nicknames joined by " · "; a null list gives
 * an empty row. The ranks list is public and mutable, so whoever changes it must notify the
 * adapter.
 */
package com.cb.homeui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.net.httpworker.entity.RankData

/** The ranks' header: one row per rank, naming its first three; a tap opens the ranking page. */
class RankHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val ranks = mutableListOf<RankData>()

    /**
     * Padding is given in pixels, since setPadding takes pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rank = ranks[position]
        (holder.itemView as TextView).text = rank.list.orEmpty().take(3).joinToString(" · ") { it.nickname }
        holder.itemView.setOnClickListener { onRankHeaderClick(this, rank, it) }
    }

    override fun getItemCount() = ranks.size

    companion object {
        @JvmStatic
        fun onRankHeaderClick(adapter: RankHeaderAdapter, rank: RankData, view: View?) {
            // The route carries no extras, so every row opens the same page.
            ARouter.getInstance().build("/home/rank/activity").navigation()
        }
    }
}
