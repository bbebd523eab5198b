/*
 * Binds each SubscriptBundle to an item_subscript_bundle_dialog row, one row per bundle in list
 * order.
 */
package com.cb.storeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.storeui.R
import com.net.httpworker.entity.anchor.SubscriptBundle

/** A host's subscription offers in the subscribe popup: title and price; a tap buys. */
class SubscriptBundleDialogAdapter(context: Context) : BaseRVAdapter<SubscriptBundle>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_subscript_bundle_dialog

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val bundle = mList[position]
        holder.getView<TextView>(R.id.tv_title).text = bundle.title
        // The price is shown as its plain toString(), with no unit or formatting added.
        holder.getView<TextView>(R.id.tv_price).text = bundle.price.toString()
    }
}
