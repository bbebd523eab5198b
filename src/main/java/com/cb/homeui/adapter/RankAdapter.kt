/*
 * Draws a rank list into item cells. Setting ranks redraws the whole list, and each cell shows its
 * place counted from one. A tap goes through onRankItemClick, which reads the cell's place from
 * the view's tag. The hosts supplier is consulted at tap time to decide whether the tap opens a
 * profile.
 */
package com.cb.homeui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.homeui.databinding.ItemRankBinding
import com.net.httpworker.entity.RankBean
import com.net.httpworker.entity.RankData
import image.ImageLoader

/** One place of the rank on ItemRankBinding's cell. */
class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {
    /** Whether the rank shown is the hosts' (income) one. */
    var hosts: () -> Boolean = { true }

    class Holder(val binding: ItemRankBinding) : RecyclerView.ViewHolder(binding.root)

    var ranks: List<RankBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = ranks.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rank = ranks[position]
        val cell = holder.binding
        val context = cell.root.context
        cell.rankNumTv.text = (position + 1).toString()
        cell.nameTv.text = rank.nickname
        cell.coinNumTv.text = rank.coins.toString()
        cell.countryTv.text = rank.country_name
        cell.llCountry.visibility = if (rank.country_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The level picks a drawable by name after clamping to 0..10, so level 15 shows
        // ic_level_10 and -2 shows ic_level_0.
        cell.levelImg.setImageResource(context.resources.getIdentifier("ic_level_" + rank.levels.coerceIn(0, 10), "drawable", context.packageName))
        ImageLoader.loadAvatar(context, rank.avatar, cell.avatarImg)
        ImageLoader.loadAvatar(context, rank.country_img, cell.countryImg)
        // The tag carries the place for the click handler. It is reset on each bind, so a reused
        // cell reports its new place.
        cell.root.tag = position
        cell.root.setOnClickListener { onRankItemClick(this, RankData(ranks.toMutableList()), it) }
    }

    companion object {
        /**
         * A place of the rank (its index is the view's tag) in [data]: a host's place opens the
         * host's profile; an account's place opens nothing.
         */
        @JvmStatic
        fun onRankItemClick(adapter: RankAdapter, data: RankData, view: View) {
            if (!adapter.hosts()) return
            // Each step returns quietly: a tag that is not an Int, a place past the list's end, or
            // an id that is not a number opens nothing.
            val rank = data.list?.getOrNull(view.tag as? Int ?: return) ?: return
            val id = rank.id.toIntOrNull() ?: return
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", id)
                .withString("source", "rank").navigation()
        }
    }
}
