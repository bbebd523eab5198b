/*
 * Forwards sign-in box and ad-reward dialog calls to an ISignService found through ARouter under
 * "/sign/service". The lookup happens once, eagerly, when this object is first accessed. Every
 * method then reuses that instance and passes its arguments unchanged.
 */
package com.cb.router.provider

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.sign.ISignService

object SignServiceProvider : ISignService {

    /**
     * Because this is built during object construction, ARouter must be initialized first. A null
     * or wrong-typed navigation result makes the cast throw and leaves the object unusable.
     */
    private val signService: ISignService =
        ARouter.getInstance().build("/sign/service")
            .navigation() as ISignService

    override fun showDayBoxDialog(
        parent: ViewGroup?,
        await: Boolean,
        passSec: Long?,
        totalDuration: Long?,
        turntable: List<String>?,
        callback: IDayBoxCallback?
    ) {
        signService.showDayBoxDialog(parent, await, passSec, totalDuration, turntable, callback)
    }

    override fun showTreasureBoxDialog(
        context: Context?,
        switchBox: Boolean,
        hasRedDot: Boolean,
        end: Long?,
        countDown: Long?,
        fromWhere: List<String>?,
        callback: IDayBoxCallback?
    ) {
        // Arguments are passed by position in declaration order, so the nullable Long values end
        // and countDown must stay in this order to reach the right parameters.
        signService.showTreasureBoxDialog(
            context,
            switchBox,
            hasRedDot,
            end,
            countDown,
            fromWhere,
            callback
        )
    }

    override fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback?) {
        signService.showViewAdVipDialog(context, callback)
    }

    override fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback?) {
        signService.showViewAdCoinDialog(context, callback)
    }

    override fun dismissDayBoxDialog() {
        signService.dismissDayBoxDialog()
    }

    override fun init(context: Context?) {}
}
