package com.cb.storeui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.AnimatorUpdateDispatcher
import com.cb.storeui.R
import com.cb.storeui.base.BaseChargeDialog
import com.net.httpworker.entity.Product

/**
 * The coin package popup (code 20301): the package ("product" argument, for the pay "source") with a
 * pulsing buy button that buys it through the stores' pay flow.
 */
class Package20301Dialog : BaseChargeDialog() {
    private var product: Product? = null
    private var source = ""
    private var buyButton: TextView? = null
    private val pulse: ValueAnimator = ValueAnimator.ofFloat(1f, 1.08f)

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_simple_action, container, false)

    override fun parseBundle(bundle: Bundle?) {
        source = bundle?.getString("source") ?: ""
        product = bundle?.getParcelable("product")
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_dialog_title).text = product?.name ?: getString(R.string.cc_package_title)
        view.findViewById<TextView>(R.id.tv_dialog_message).text =
            product?.let { "${it.display_unit}${it.display_price}" } ?: getString(R.string.cc_package_tip)
        buyButton = view.findViewById<TextView>(R.id.tv_dialog_action).apply {
            setText(R.string.cc_buy)
            setOnClickListener { onPackageClick(pulse, this@Package20301Dialog, it) }
        }
        view.findViewById<View>(R.id.tv_dialog_close).setOnClickListener { dismissDialog() }
        AnimatorUpdateDispatcher.pulse(this, 1, pulse)
    }

    override fun initData() {}

    override fun payFinish(success: Boolean) {
        if (success) dismissDialog()
    }

    override fun reportCallLocation() {}

    companion object {
        /** The buy button: the pulse stops and the package goes to the pay flow; the popup closes once it is on its way. */
        @JvmStatic
        fun onPackageClick(animator: ValueAnimator, dialog: Package20301Dialog, view: View) {
            animator.cancel()
            val product = dialog.product ?: return
            if (dialog.goRecharge(dialog.source, product)) dialog.dismissDialog()
        }

        /** Each frame of the pulse scales the buy button. */
        @JvmStatic
        fun handleAnimationUpdate(dialog: Package20301Dialog, animator: ValueAnimator) =
            AnimatorUpdateDispatcher.scale(dialog.buyButton, animator)
    }
}
