package com.cb.giftkit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The gift grid, four to a row: the owner binds each cell and is told of a tap; the tapped cell
 * shows as selected, the first one until a tap.
 */
class GridViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun interface OnBindViewHolder {
        fun onBind(ivGift: ImageView, ivSuper: ImageView, tvGoldNum: TextView, tvGiftName: TextView, rlytRoot: View, position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null
    var onBindViewHolder: OnBindViewHolder? = null
    var itemCount: Int = 0
    private var selected = 0

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift_grid, parent, false)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val root = holder.itemView
                onBindViewHolder?.onBind(
                    root.findViewById(R.id.iv), root.findViewById(R.id.iv_super), root.findViewById(R.id.tv_gold_num),
                    root.findViewById(R.id.tv_gift_name), root.findViewById(R.id.rlyt_root), position
                )
                root.isSelected = position == selected
                root.setOnClickListener {
                    selected = holder.adapterPosition
                    onItemClickListener?.onItemClick(selected)
                    refresh()
                }
            }

            override fun getItemCount(): Int = this@GridViewPager.itemCount
        }
    }

    /** Binds the cells again, first to last; a shorter list moves the selection back to the first. */
    fun refresh() {
        if (selected >= itemCount) selected = 0
        adapter?.notifyDataSetChanged()
    }
}
