/*
 * Binds each subscription offer's title into the shared list adapter's row layout; only the title
 * text is set on bind.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.anchor.SubscriptBundle

/** The subscription offers on a host's profile page, one row each. */
class SubscriptBundleAdapter(context: Context?) : BaseRVAdapter<SubscriptBundle>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_subscript_bundle

    /**
     * Reads the offer from the inherited mList by position.
     */
    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        holder.getView<TextView>(R.id.tv_subscript_title).text = mList[position].title
    }
}
