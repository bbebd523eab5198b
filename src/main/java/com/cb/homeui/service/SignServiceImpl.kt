package com.cb.homeui.service

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.sign.ISignService

/**
 * The sign service SignServiceProvider looks up. Its day box is DayBoxDialog, which cannot join
 * the build until the click dispatch table it closes through (app.call.listeners.DialogClickListener)
 * joins: until then the box calls only keep what was asked, and open nothing.
 */
@Route(path = "/sign/service")
class SignServiceImpl : ISignService {
    /** The parent the day box was last asked to show in, until it is dismissed. */
    var dayBoxParent: ViewGroup? = null
        private set

    override fun init(context: Context?) {}

    override fun showDayBoxDialog(
        parent: ViewGroup?, isFull7D: Boolean,
        count: Long?, level: Long?, messageString: List<String>?, callback: IDayBoxCallback?
    ) {
        dayBoxParent = parent
    }

    override fun dismissDayBoxDialog() {
        dayBoxParent = null
    }

    override fun showTreasureBoxDialog(
        context: Context?, isFull7D: Boolean, green: Boolean,
        count: Long?, level: Long?, messageString: List<String>?, callback: IDayBoxCallback?
    ) {
    }

    override fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback?) {}

    override fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback?) {}
}
