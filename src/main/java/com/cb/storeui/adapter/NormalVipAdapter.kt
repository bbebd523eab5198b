/*
 * Keeps one selected position, starting at 0; a tap moves it and redraws every row so the old and
 * new choices change color.
 */
package com.cb.storeui.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.storeui.R
import com.net.httpworker.entity.Product

/** The VIP products; a tap selects one, the first is selected at start. */
class NormalVipAdapter(context: Context) : BaseRVAdapter<Product?>(context) {
    private var selected = 0

    /**
     * Null when the list is empty or has shrunk below the selected position.
     */
    fun getSelectProduct(): Product? = mList.getOrNull(selected)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_store_product

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val product = mList[position]
        val name = holder.getView<TextView>(R.id.tv_product_name)
        name.text = product?.name
        // Only the selected row's name gets the accent color; every other row's is dark gray.
        name.setTextColor(if (position == selected) mContext.getColor(R.color.accent) else Color.DKGRAY)
        holder.getView<TextView>(R.id.tv_product_price).text = product?.let { it.display_unit + it.display_price }
    }

    override fun onItemViewClick(position: Int, item: Product?) {
        selected = position
        notifyDataSetChanged()
    }
}
