/*
 * Binds each area code's name and code into a row. A tap passes that row's item to the onSelect
 * callback set by the owner; with no callback set, taps do nothing.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.account.PhoneAreaCode

/** The countries' area codes; a tap hands the chosen one to [onSelect]. */
class PhoneAreaCodeAdapter(context: Context) : BaseRVAdapter<PhoneAreaCode>(context) {
    var onSelect: ((PhoneAreaCode) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_phone_area_code

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val areaCode = mList[position]
        holder.getView<TextView>(R.id.tv_area_name).text = areaCode.name
        holder.getView<TextView>(R.id.tv_area_code).text = areaCode.code
        // Each bind replaces the listener, so a recycled row reports the item it was most recently
        // bound to.
        holder.itemView.setOnClickListener { onAreaCodeClick(this, areaCode, it) }
    }

    companion object {
        @JvmStatic
        fun onAreaCodeClick(adapter: PhoneAreaCodeAdapter, areaCode: PhoneAreaCode, view: View) {
            adapter.onSelect?.invoke(areaCode)
        }
    }
}
