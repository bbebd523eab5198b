/*
 * Declares sign-in reward dialogs reachable through ARouter: the daily treasure box, a day box,
 * and dialogs that grant coins or VIP for watching ads.
 */
package com.cb.router.service.sign

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

interface ISignService : IProvider {
    /**
     * 每日签到弹窗
     */
    fun showTreasureBoxDialog(
        context: Context?, isFull7D: Boolean, green: Boolean,
        count: Long?, level: Long?, messageString: List<String>?, callback: IDayBoxCallback?
    )

    /**
     * Unlike the other dialogs, this takes a parent ViewGroup instead of a Context.
     */
    fun showDayBoxDialog(
        parent: ViewGroup?, await: Boolean,
        passSec: Long?, totalDuration: Long?, turntable: List<String>?, callback: IDayBoxCallback?
    )

    /**
     * The day box is the only dialog in this interface with a dismiss method.
     */
    fun dismissDayBoxDialog()

    /**
     * 看广告送金币弹窗
     */
    fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback? = null)

    /**
     * 看广告送 VIP 弹窗
     */
    fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback? = null)
}
