package com.cb.storeui.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.picker.ActivityManager
import app.picker.paymentOrdersUrl
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.pay.WebviewPayActivity
import com.cb.router.provider.DialogProvider
import com.cb.router.service.store.IStoreCallback
import com.cb.router.service.store.IStoreService
import com.cb.storeui.card.PaymentCardDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.VipChargeWillingnessDialog
import com.cb.storeui.pay.PaymentActivity
import com.net.httpworker.entity.Product
import web.WebLauncher

/**
 * The store's calls for other parts (/store/service). The diamond and VIP popups, the
 * not-enough-cards popup, the leave dialog, the order records and the payment check work; the
 * other offer dialogs show nothing and the offers are null until those dialogs join the build.
 */
@Route(path = "/store/service")
class StoreServiceImpl : IStoreService {
    override fun init(context: Context?) {}

    override fun showDiamondWillingDialog(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun showVipWillingDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        VipChargeWillingnessDialog().showDialog(context, null)
    }

    override fun showInsufficientBalanceDialog(context: Context, needCharge: Boolean, callback: IStoreCallback?) {
        DialogProvider.show8202(context)
    }

    override fun showPayInsufficientDialog(context: Context, message: String) {
        PayInsufficientDialog().showDialog(context, Bundle().apply { putString("message", message) })
    }

    override fun showVipChargeDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        DialogProvider.show8001(context, scene, callback)
    }

    override fun showCoinChargeDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        DialogProvider.show8101(context, scene, callback)
    }

    override fun showNewUserDialog(context: Context, scene: Int, callback: IStoreCallback?) {}

    /** As in the stores: leaving closes the screen, staying keeps it. */
    override fun showLeaveDialog(context: Context) {
        val dialog = LeavePayDialog()
        dialog.onCancelClickAction = { (context as? Activity)?.finish() }
        dialog.showDialog(context, null)
    }

    override fun showCardPaymentDialog(context: Context) {
        PaymentCardDialog().showDialog(context, null)
    }

    override fun showFirstChargeVipDialog(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun showPurchaseRecord(context: Context) {
        WebLauncher.openUrl(paymentOrdersUrl(), false)
    }

    /** A purchase is on screen: the payment picker or the web payment page. */
    override fun isInPayment(): Boolean {
        val top = ActivityManager.instance.topActivity()
        return top is PaymentActivity || top is WebviewPayActivity
    }

    override fun delete() {}

    override fun getWillingnessVip(): Product? = null

    override fun getWillingnessCoin(): Product? = null

    override fun getFirstChargeProduct(): Product? = null

    override fun getFirstChargeProductList(): MutableList<Product>? = null

    override fun getNewPackProduct(): Product? = null

    override fun clearNewPkgProduct() {}
}
