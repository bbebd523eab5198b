/*
 * Binds each Product to an item_store_product row; ExtraProductAdapter reuses this binding
 * unchanged.
 */
package com.cb.storeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.storeui.R
import com.net.httpworker.entity.Product

/** The store's main products: name, and shown price with its unit. */
open class NormalDiamondsAdapter(context: Context) : BaseRVAdapter<Product>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_store_product

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val product = mList[position]
        holder.getView<TextView>(R.id.tv_product_name).text = product.name
        // Unit goes first with nothing between: unit "$" and price "4.99" show as "$4.99".
        holder.getView<TextView>(R.id.tv_product_price).text = product.display_unit + product.display_price
    }
}
