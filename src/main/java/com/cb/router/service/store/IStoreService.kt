/*
 * Declares the ARouter provider contract for purchase flows: opening diamond, VIP, first-charge,
 * new-user, retention and record dialogs, reporting whether a payment is in progress, and exposing
 * the products the store holds. Dialog methods take a Context, often a scene value, and a nullable
 * IStoreCallback, so an implementation must work when no callback is given.
 */
package com.cb.router.service.store

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.Product

/**
 * Unlike IDialogService, this interface does not override init, so every implementation must
 * provide IProvider's init itself.
 */
interface IStoreService : IProvider {

    /**
     * 显示钻石购买或切换档
     * @param scene    场景
     */
    fun showDiamondWillingDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示会员意愿弹窗
     * @param scene    场景
     */
    fun showVipWillingDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示钻石余额不足弹窗
     */
    fun showInsufficientBalanceDialog(
        context: Context,
        isDiamond: Boolean,
        callback: IStoreCallback?
    )

    /**
     * 显示简单的钻石不足弹窗-文字，写死钻石不足
     * @param message 展示的文字
     */
    fun showPayInsufficientDialog(context: Context, message: String)

    /**
     * 显示钻石切换弹窗
     * @param scene    场景
     */
    fun showVipChargeDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示钻石切换弹窗
     * @param scene    场景
     */
    fun showCoinChargeDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示新人推荐弹窗
     * @param scene    场景
     */
    fun showNewUserDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 支付挽留弹窗
     */
    fun showLeaveDialog(context: Context)

    /**
     * 显示信用卡挽留弹窗
     */
    fun showCardPaymentDialog(context: Context)

    /**
     * 显示首充会员弹窗
     * @param scene    场景
     */
    fun showFirstChargeVipDialog(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示充值记录
     */
    fun showPurchaseRecord(context: Context)

    /**
     * 支付中回调
     */
    fun isInPayment(): Boolean

    /**
     * 支付完成后的操作
     */
    fun delete()

    /**
     * Every product getter is declared nullable, including the mutable list, so callers must
     * handle null before reading a Product.
     */
    fun getWillingnessVip(): Product?

    fun getWillingnessCoin(): Product?

    fun getFirstChargeProduct(): Product?

    fun getFirstChargeProductList(): MutableList<Product>?

    fun getNewPackProduct(): Product?

    fun clearNewPkgProduct()
}
