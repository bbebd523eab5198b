/*
 * Implements the store service interface as a singleton that hands each call except init to an
 * implementation looked up once through ARouter. The lookup result is cast with as?, so a missing
 * route or a wrong type leaves storeService null. In that case every forwarded call does nothing,
 * and the getters return null, or false for isInPayment. Because init is empty, callers need no
 * setup call before using this object. It also turns numeric purchase source codes into source
 * names.
 */
package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.store.IStoreCallback
import com.cb.router.service.store.IStoreService
import com.net.httpworker.entity.Product

object StoreServiceProvider : IStoreService {
    /**
     * Set once, when the object is first accessed, and never looked up again. If the route is not
     * registered by then, every call stays a no-op for the life of the process.
     */
    private val storeService: IStoreService? =
        ARouter.getInstance().build("/store/service").navigation() as? IStoreService

    override fun showPurchaseRecord(context: Context) {
        storeService?.showPurchaseRecord(context)
    }

    override fun showLeaveDialog(context: Context) {
        storeService?.showLeaveDialog(context)
    }

    override fun showPayInsufficientDialog(context: Context, message: String) {
        storeService?.showPayInsufficientDialog(context, message)
    }

    /**
     * needCharge and callback pass through unchanged; a null callback reaches the implementation
     * as null.
     */
    override fun showInsufficientBalanceDialog(context: Context, needCharge: Boolean, callback: IStoreCallback?) {
        storeService?.showInsufficientBalanceDialog(context, needCharge, callback)
    }

    override fun delete() {
        storeService?.delete()
    }

    override fun showCoinChargeDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showCoinChargeDialog(context, scene, callback)
    }

    override fun showDiamondWillingDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showDiamondWillingDialog(context, scene, callback)
    }

    override fun showNewUserDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showNewUserDialog(context, scene, callback)
    }

    override fun showVipWillingDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showVipWillingDialog(context, scene, callback)
    }

    override fun showVipChargeDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showVipChargeDialog(context, scene, callback)
    }

    override fun showCardPaymentDialog(context: Context) {
        storeService?.showCardPaymentDialog(context)
    }

    /**
     * Null means either that no implementation was found or that the implementation returned null;
     * callers cannot tell these apart.
     */
    override fun getFirstChargeProduct(): Product? = storeService?.getFirstChargeProduct()

    override fun getFirstChargeProductList(): MutableList<Product>? = storeService?.getFirstChargeProductList()

    /**
     * With no implementation this reports false, so callers treat the store as not in payment.
     */
    override fun isInPayment(): Boolean = storeService?.isInPayment() ?: false

    override fun getWillingnessVip(): Product? = storeService?.getWillingnessVip()

    override fun getWillingnessCoin(): Product? = storeService?.getWillingnessCoin()

    override fun clearNewPkgProduct() {
        storeService?.clearNewPkgProduct()
    }

    override fun getNewPackProduct(): Product? = storeService?.getNewPackProduct()


    override fun showFirstChargeVipDialog(context: Context, scene: Int, callback: IStoreCallback?) {
        storeService?.showFirstChargeVipDialog(context, scene, callback)
    }

    /**
     * Does nothing; the only state here is storeService, which is resolved outside this method.
     */
    override fun init(context: Context?) {
    }
    /**
     * 来源编号转为来源名称，未定义的编号返回 "unknown"
     */
    fun getSourceFromInt(from: Int): String {
        // Codes 1 to 20 each have a name, for example 4 gives "store" and 19 gives "yx". Both 0
        // and 21 fall to the else branch.
        return when (from) {
            1 -> "chat"
            2 -> "call"
            3 -> "level_store"
            4 -> "store"
            5 -> "free_pay"
            6 -> "program"
            7 -> "new_pkg"
            8 -> "album_purchase"
            9 -> "constellation"
            10 -> "like_me"
            11 -> "gift"
            12 -> "call_bulr_video"
            13 -> "home"
            14 -> "match_gender"
            15 -> "chat_official_store"
            16 -> "video_recommend"
            17 -> "pay_insufficient"
            18 -> "accept_call"
            19 ->  "yx"
            20 ->  "yx_list"
            else -> "unknown"
        }
    }

}
