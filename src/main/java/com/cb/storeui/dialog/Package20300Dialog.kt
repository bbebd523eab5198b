/*
 * Shows the single package product passed in the bundle under "product", filling its name, price,
 * bonus and discount texts through view binding. The price text and the close icon both call the
 * one static handleClick, which tells them apart by view id. A price click starts goRecharge with
 * the stored source and product, and every click dismisses the popup.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogPackage20300Binding
import com.net.httpworker.entity.Product

/** Popup 20300: one package product (its "product" argument); the price buys it, close dismisses. */
class Package20300Dialog : BaseChargeDialog() {
    private lateinit var binding: DialogPackage20300Binding
    private var product: Product? = null
    /**
     * This default is the pay source; parseBundle replaces it only when the bundle carries a
     * "source" string.
     */
    private var source = "20300"

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogPackage20300Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun parseBundle(bundle: Bundle?) {
        product = bundle?.getParcelable("product")
        source = bundle?.getString("source") ?: source
    }

    override fun initView(view: View?) {
        // With no product in the bundle the texts keep their layout values, but the click handlers
        // below are still set.
        product?.let {
            binding.tvProductNum.text = it.name
            binding.tvPrice.text = it.display_price
            binding.tvProductGive.text = it.bonus_describe
            binding.tvDiamondsDiscount.text = it.discount
        }
        binding.ivClose.setOnClickListener { handleClick(this, it) }
        binding.tvPrice.setOnClickListener { handleClick(this, it) }
    }

    override fun initData() {}

    override fun payFinish(success: Boolean) {}

    override fun reportCallLocation() {}

    companion object {
        /** The price buys the product through the pay flow; either control closes the popup. */
        @JvmStatic
        fun handleClick(dialog: Package20300Dialog, view: View) {
            // A missing product skips the purchase. The dismiss below runs either way, so a click
            // on ivClose only closes, and the result of goRecharge is not checked.
            if (view.id == com.cb.storeui.R.id.tv_price) dialog.product?.let { dialog.goRecharge(dialog.source, it) }
            dialog.dismissDialog()
        }
    }
}
