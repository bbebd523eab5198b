/*
 * Shows a single-product recharge popup with its price, name, discount and a promotion countdown.
 * showPopupWindow packs the source and product into the arguments, and parseBundle restores them
 * before initData fills the views. When the product carries a link_url, the content block is
 * hidden instead. Tapping the product goes through goChargeProduct, and payFinish closes the popup
 * after a successful payment. The close button routes through DialogCloseManager with the stored
 * source. The show, continue and close steps are each tracked by trackPayEvent with the same event
 * fields.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cb.http.repository.ProductRepo
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogCharge8302Binding
import com.library.common.ext.gone
import com.library.common.ext.invisible
import com.library.common.ext.visible
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue

import app.websocket.handler.ProductRequest

import app.rx.transform.TransformerFactory

import app.transfer.ColorUtils

import account.AccountManager

import product.ProductObserver
import product.PromotionTimerState

import org.json.JSONArray
import org.json.JSONObject

import analytics.AnalyticsTracker
import analytics.PageTracker

class Charge8302Dialog : BaseChargeDialog() {

    private var dialogBinding: DialogCharge8302Binding? = null

    private var product:Product? = null

    private var mSource = ""

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogCharge8302Binding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initData() {
        // Products with a link_url skip price, name, discount and countdown setup.
        if (product?.link_url.isNullOrEmpty()) {
            // Joins unit and price with no separator, so a unit of "$" and a price of "4.99"
            // display as "$4.99".
            dialogBinding?.discountPriceTv?.text = String.format("%s%s", product?.display_unit, product?.display_price)

            dialogBinding?.productTv?.text = product?.name

            // An empty discount leaves the layout's own text in tvDiscount.
            if (!product?.discount.isNullOrEmpty()) {
                dialogBinding?.tvDiscount?.text = product?.discount
            }
            dialogBinding?.processCountDown()
        }else{
            // invisible keeps the block's space in the layout, unlike gone.
            dialogBinding?.cslRealContent?.invisible()
        }
        // The charge-page request runs in both branches above.
        val listener = ProductObserver(null)
        val params = ProductRequest()
        ProductRepo.getService().requestChargePage(params.build())
            .compose(TransformerFactory.forActivity(null))
            .subscribe(listener)
    }

    override fun initView(view: View?) {
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false

        dialogBinding?.cslProduct?.setOnClickListener {
            // This handler dismisses the popup even when goRecharge returns false.
            product?.let { goChargeProduct(it) }
            dismissDialog()
        }

        dialogBinding?.closeBtn?.setOnClickListener { handleCloseClick(this, it) }
        // Recharge users do not see the top image.
        if (AccountManager.getInstance().isRechargeUser()) {
            dialogBinding?.ivTopGirl?.gone()
        }
    }

    private fun goChargeProduct(it: Product) {
        getListener()?.goCharge(it)
        trackPayEvent("pop_recharge_continue")
        // Here the popup closes only when goRecharge returns true.
        if (goRecharge(mSource, it)) {
            dismissDialog()
        }
    }

    private fun trackPayEvent(id: String){
        val event = payEventValue.apply{
            pop_type = "first_sku_popup"
            pop_code = "8302"
            root = PageTracker.current?.root ?: "other"
            // Holds one entry describing the product, or stays empty when there is no product.
            val packagesArray = JSONArray()
            product?.let{
                item_id = it.id.toString()
                item_name = it.name
                item_money_amount = it.goo_price
                packagesArray.put(JSONObject().apply{
                    put("package_id", it.id.toString())
                    put("package_name", it.name.toString())
                    put("package_price", it.goo_price.toString())
                })
            }
            packages_show_v1 = packagesArray
        }
        AnalyticsTracker.track(id, event.toMap())
    }

    private fun DialogCharge8302Binding.processCountDown() {
        // With no end time, countDown stays 0 and the countdown row is hidden.
        var countDown = 0L
        val endTime = PromotionTimerState.endTime
        if (endTime != null) {
            // endTime is compared with the current time in seconds. For example, an end 90 seconds
            // ahead gives countDown 90, which start then receives as 90000 milliseconds.
            countDown = (endTime - System.currentTimeMillis() / 1000)
        }

        if (countDown <= 0) {
            llCountDown.gone()
        } else {
            llCountDown.visible()
            tvCountDown.apply {
                setTextColor(ColorUtils.getColor(activity, R.color.color_dialog_count_down_text))
                setTextColonColor(ColorUtils.getColor(activity, R.color.color_dialog_count_down_text))

                setOnTickListener {
                    // Once day, hour, minute and second all reach zero, the timer hides itself.
                    visibility = if (it.second > 0 || it.minute > 0 || it.hour > 0 || it.day > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                setTextBg(R.drawable.bg_count_down_8302)
                start(countDown * 1000)
            }
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Hides the countdown view after the base dismissal.
        dialogBinding?.tvCountDown?.gone()
    }

    override fun payFinish(success: Boolean) {
        // A failed payment leaves the popup open.
        if(success){
            dismissDialog()
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        // A missing source becomes an empty string; this value is later passed to goRecharge and
        // DialogCloseManager.
        mSource = bundle?.getString("source") ?: ""
        product = bundle?.getParcelable<Product>("product")
    }

    override fun reportCallLocation() {

    }

    fun showPopupWindow(context: Context, source: String?, product: Product) {
        // Keys must match those read back in parseBundle.
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putParcelable("product", product)
        showDialog(context, bundle)
        trackPayEvent("pop_recharge")
    }

    companion object {
        @JvmStatic
        fun handleCloseClick(dialog: Charge8302Dialog, view: View?) {
            // The close is tracked before dismissal, and the stored source goes to
            // DialogCloseManager.
            dialog.trackPayEvent("pop_recharge_close")
            DialogCloseManager.dismissDialog(8302, dialog.mSource, dialog)
        }

        /** The product: bought through the pay flow; the popup closes. */
        @JvmStatic
        fun onProductClick(dialog: Charge8302Dialog, view: View?) {
            dialog.product?.let { dialog.goChargeProduct(it) }
            dialog.dismissDialog()
        }
    }
}
