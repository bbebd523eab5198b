package com.cb.homeui.service

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.homeui.R
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.sign.ISignService

/**
 * The sign service SignServiceProvider looks up. Its day box is DayBoxDialog, laid over the parent it is
 * given (the home tab passes its window's decor view): the countdown, or with isFull7D the award at once.
 */
@Route(path = "/sign/service")
class SignServiceImpl : ISignService {
    /** The day box on screen, until it is dismissed. */
    var dayBoxDialog: DayBoxDialog? = null
        private set

    override fun init(context: Context?) {}

    /** passSec: the seconds left, totalDuration: the whole wait, turntable: the turntable's entries. */
    override fun showDayBoxDialog(
        parent: ViewGroup?, await: Boolean,
        passSec: Long?, totalDuration: Long?, turntable: List<String>?, callback: IDayBoxCallback?
    ) {
        // One box at a time: a box still held (its screen may be gone) gives way to the new one.
        dismissDayBoxDialog()
        if (parent == null) return
        val dialog = DayBoxDialog(parent.context)
        dialog.setBoxListener(object : DayBoxDialog.BoxListener {
            // The backend pays the award as it answers: nothing is left to take when the box closes.
            override fun onReceive() {}

            override fun onClose() {
                callback?.onRefreshDayBoxConfig()
            }

            override fun onAdReward() {}

            override fun onLoadError() {
                // once the box is opened (its award shown) the diamonds are paid: what failed is the ad or its doubling
                val opened = dialog.findViewById<View>(R.id.coin_num_tv) != null
                Toast.makeText(parent.context, if (opened) R.string.day_box_no_ad else R.string.day_box_load_error, Toast.LENGTH_SHORT).show()
                dismissDayBoxDialog()
                callback?.onRefreshDayBoxConfig()
            }
        })
        dayBoxDialog = dialog
        dialog.show(parent, await, passSec, totalDuration, turntable)
    }

    override fun dismissDayBoxDialog() {
        dayBoxDialog?.let { (it.parent as? ViewGroup)?.removeView(it) }
        dayBoxDialog = null
    }

    override fun showTreasureBoxDialog(
        context: Context?, isFull7D: Boolean, green: Boolean,
        count: Long?, level: Long?, messageString: List<String>?, callback: IDayBoxCallback?
    ) {
    }

    override fun showViewAdCoinDialog(context: Context?, callback: ILookAdDialogCallback?) {}

    override fun showViewAdVipDialog(context: Context?, callback: ILookAdDialogCallback?) {}
}
