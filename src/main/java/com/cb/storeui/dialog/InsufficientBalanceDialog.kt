/*
 * Shows a non-cancelable centered prompt for a low balance with top-up, get-more-cards and close
 * actions, and reports a pay analytics event when it opens and when the user taps top-up or close.
 * The caller passes isShowAd in the bundle. parseBundle stores it, and initView then uses it to
 * show or hide the get-more-cards row. The caller may also set a ChargeListener, whose closeDialog
 * runs on top-up and on close. Every pay event goes through trackPayEvent, which fills in the same
 * popup fields each time.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.store.CardsPresenter
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.databinding.DialogInsufficientBalanceBinding
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.getPayEventValue
import com.cb.storeui.PaymentRouter
import com.cb.storeui.base.ChargeListener
import analytics.AnalyticsTracker
import analytics.PageTracker

/**
 * @ClassName: InsufficientBalanceDialog
 * @Description: 余额不足提示，每次进入上报 pop_recharge 事件。
 */
class InsufficientBalanceDialog : BaseCenterDialog() {
    private var dialogBinding: DialogInsufficientBalanceBinding? = null
    private var presenter: CardsPresenter? = null
    /**
     * Null when no bundle arrived, in which case initView leaves the get-more-cards row at its
     * layout visibility; a bundle without the key gives false, because getBoolean defaults to
     * false.
     */
    private var isShowAd: Boolean? = null
    var listener: ChargeListener? = null

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        dialogBinding = DialogInsufficientBalanceBinding.inflate(inflater, container, false)
        return dialogBinding?.root
    }

    override fun initView(view: View?) {
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        presenter = ViewModelProvider(this)[CardsPresenter::class.java]
        // 有广告时才显示 Get more Cards 按钮
        isShowAd?.let {
            if (it) {
                dialogBinding?.llGetMoreCards?.show()
            } else {
                dialogBinding?.llGetMoreCards?.hide()
            }
        }
        trackPayEvent("pop_recharge")
        dialogBinding?.apply {
            llTopUp.setOnClickListener {
                listener?.closeDialog()
                // Top-up closes through the listener and opens the payment route, but this handler
                // never calls dismissDialog itself.
                PaymentRouter.getInstance().go(requireContext()) {}
                trackPayEvent("pop_fuzzy_msg_topup")
            }
            llGetMoreCards.setOnClickListener {
                // The close code is 8201 when isShowAd is true and 8202 when it is false or null;
                // this click reports a bare event with no pay data attached.
                DialogCloseManager.getInstance().close(
                    if (isShowAd == true) {
                        8201
                    } else {
                        8202
                    }, extra = null, fragment = this@InsufficientBalanceDialog
                )
                AnalyticsTracker.track("get_more_cards")
            }
            ivClose.setOnClickListener {
                listener?.closeDialog()
                trackPayEvent("pop_fuzzy_msg_no")
                dismissDialog()
            }
        }
    }

    private fun trackPayEvent(eventName: String) {
        val data = getPayEventValue()
        data.pop_type = "card_popup"
        // pop_code stays 8202 for every event from this dialog, whatever isShowAd is, and root
        // falls back to "other" when no current page root exists.
        data.pop_code = "8202"
        data.root = PageTracker.current?.root ?: "other"
        AnalyticsTracker.track(eventName, data.toMap())
    }

    override fun setDialogWidthRate(): Float {
        return 0.85f
    }

    override fun initData() {
    }

    override fun parseBundle(bundle: Bundle?) {
        isShowAd = bundle?.getBoolean("isShowAd")
    }

    fun setChargeListener(listener: ChargeListener?) {
        this.listener = listener
    }
}
