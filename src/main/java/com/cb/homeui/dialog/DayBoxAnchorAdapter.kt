/*
 * Shows the hosts an opened day box offers to call and tracks which one is selected. setAnchors
 * replaces the list and selects its first entry, and a tap moves the selection. Each bind marks
 * the rows whose host equals the selection.
 */
package com.cb.homeui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

/** The opened day box's hosts to call: a tap selects one; the first is selected as they arrive. */
class DayBoxAnchorAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {
    /**
     * Read by the call button's handler, and null whenever the list is empty.
     */
    var selectAnchor: AnchorBean? = null
        private set

    fun setAnchors(list: List<AnchorBean>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        // A null or empty list leaves the selection null, so setAnchors(null) clears both.
        selectAnchor = mList.firstOrNull()
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_day_box_anchor

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val item = mList[position]
        holder.getView<TextView>(R.id.name_tv).text = item.nickname
        ImageLoader.load(mContext, item.avatar, holder.getView<ImageView>(R.id.avatar_img), R.drawable.img_round_default_avatar)
        // Kotlin's == calls equals, so the selected look follows the bean's equality.
        holder.itemView.isSelected = item == selectAnchor
    }

    override fun onItemViewClick(position: Int, item: AnchorBean) {
        selectAnchor = item
        // The whole list is redrawn because both the old and the new selected row must change.
        notifyDataSetChanged()
    }
}
