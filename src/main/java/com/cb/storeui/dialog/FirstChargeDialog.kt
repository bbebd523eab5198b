/*
 * Shows a promotional charge dialog for a single Product passed in a Bundle, with its price, name,
 * discount and an optional promotion countdown. showPopupWindow packs the source and product into
 * a Bundle and shows the dialog. parseBundle reads them back, initView wires the clicks, and
 * initData fills the views and fires a product query. A tap on the product goes through
 * onChargeClick into goChargeProduct. Analytics events carry item fields only when product is set.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountManager
import analytics.AnalyticsTracker
import analytics.PageTracker
import com.cb.http.repository.ProductRepo
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.base.BaseChargeDialog
import com.cb.storeui.databinding.DialogFirstChargeBinding
import com.library.common.ext.hide
import com.library.common.ext.reveal
import com.library.common.ext.show
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import org.json.JSONArray
import org.json.JSONObject
import app.websocket.handler.ProductRequest
import product.ProductObserver
import product.PromotionTimerState
import app.rx.transform.TransformerFactory
import app.transfer.ColorUtils

class FirstChargeDialog : BaseChargeDialog() {

    private var dialogBinding: DialogFirstChargeBinding? = null
    private var product: Product? = null
    private var mSource: String = ""


    override fun getRootView(inflater: LayoutInflater, root: ViewGroup?): View? {
        dialogBinding = DialogFirstChargeBinding.inflate(inflater, root, false)
        return dialogBinding?.root
    }

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle or key leaves mSource empty; this value is passed to DialogCloseManager
        // and goRecharge.
        mSource = bundle?.getString("source") ?: ""
        product = bundle?.getParcelable("product")
    }

    override fun initView(view: View?) {
        // Back presses and outside touches cannot close the dialog, so closeBtn, the product click
        // and payFinish(true) are the ways shown here to dismiss it.
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        dialogBinding?.cslProduct?.setOnClickListener { onChargeClick(this, it) }
        dialogBinding?.closeBtn?.setOnClickListener {
            trackPayEvent("pop_recharge_close")
            // 8301 matches the pop_code that trackPayEvent reports.
            DialogCloseManager.closeDialog(8301, mSource, this)
        }

        if (AccountManager.getInstance().isReviewMode()) {
            dialogBinding?.ivTopGirl?.hide()
        }
    }

    override fun initData() {
        // When link_url is non-empty, only cslRealContent is revealed, and the price, name,
        // discount and countdown are left unset.
        if (!product?.link_url.isNullOrEmpty()) dialogBinding?.cslRealContent?.reveal()
        else {
            dialogBinding?.discountPriceTv?.text =
                String.format("%s%s", product?.display_unit, product?.display_price)
            dialogBinding?.productTv?.text = product?.name
            if (!product?.discount.isNullOrEmpty()) dialogBinding?.tvDiscount?.text =
                product?.discount
            //展示倒计时
            dialogBinding?.also { processCountDown(it) }

        }
        // This query runs whichever branch was taken, and its result goes to a ProductObserver
        // built with null.
        val productRequest = ProductRequest()
        ProductRepo.service()
            .queryProducts(productRequest.build())
            .compose(TransformerFactory.forActivity(null)).subscribe(ProductObserver(null))

    }

    private fun processCountDown(binding: DialogFirstChargeBinding) {
        val endDate = PromotionTimerState.promotionEndTime
        // promotionEndTime is compared against the current time in seconds. For example, an end of
        // 1000 at 940 s gives 60, and a null end gives 0, which hides the countdown.
        val remainingSeconds = if (endDate != null) endDate - System.currentTimeMillis() / 1000 else 0L
        if (remainingSeconds <= 0) {
            binding.llCountDown.hide()
        } else {
            binding.llCountDown.show()
            binding.tvCountDown.apply {
                setTextColor(ColorUtils.getColor(getActivity(), R.color.color_dialog_count_down_text))
                setTextColonColor(
                    ColorUtils.getColor(
                        getActivity(),
                        R.color.color_dialog_count_down_text
                    )
                )
                setOnTickListener(CountDownTickListener(binding))
                setTextBg(R.drawable.bg_count_down)
                // Seconds are converted to milliseconds for start, so 60 becomes 60000.
                remainingSeconds.let { start(it * 1000) }
            }

        }
    }

    private fun goChargeProduct(product: Product) {
        getListener()?.goCharge(product)
        trackPayEvent("pop_recharge_continue")
        // The dialog is dismissed here only when goRecharge returns true, but onChargeClick
        // dismisses afterwards anyway.
        if (goRecharge(mSource, product)) dismissDialog()
    }


    /**
     * source may be null; parseBundle turns a null string into "".
     */
    fun showPopupWindow(context: Context, source: String?, product: Product) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putParcelable("product", product)
        showDialog(context, bundle)
        trackPayEvent("pop_recharge")
    }

    private fun trackPayEvent(eventName: String) {
        val payBean = getPayEventValue()
        payBean.pop_type = "first_sku_popup"
        payBean.pop_code = "8301"
        // Falls back to "other" when PageTracker has no current page.
        payBean.root = PageTracker.current?.root ?: "other"
        val jsonArray = JSONArray()
        product?.also {
            payBean.item_id = "${it.id}"
            payBean.item_name = it.name
            payBean.item_money_amount = it.goo_price
            // Builds a one-element package array. With no product, an empty array is still set on
            // payBean.
            JSONObject().apply {
                put("package_id", "${product?.id}")
                put("package_name", product?.name.toString())
                put("package_price", product?.goo_price.toString())
                jsonArray.put(this)
            }

        }
        payBean.packages_show_v1 = jsonArray
        AnalyticsTracker.track(eventName, payBean.toMap())
    }

    override fun payFinish(success: Boolean) {
        if (success) {
            dismissDialog()
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Runs after the base dismissal, so the countdown view is hidden even after the dialog is
        // gone.
        dialogBinding?.tvCountDown?.hide() //关闭窗口，取消显示

    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun reportCallLocation() {
    }

    companion object {
        @JvmStatic
        fun onChargeClick(dialog: FirstChargeDialog, view: View?) {
            // dismissDialog runs even when product is null. It can also run a second time if
            // goChargeProduct already dismissed the dialog.
            dialog.product?.also { dialog.goChargeProduct(it) }
            dialog.dismissDialog()
        }
    }
}
