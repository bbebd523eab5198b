/*
 * Passes the call's gift dialog actions on. A chosen gift and its count go to GiftServiceProvider,
 * addressed to the anchor id held by CommonCallManager. Only a successful send closes the dialog
 * and hands the gift, with the sender's id and name, to the CallView. The top-up action opens the
 * coin charge dialog over the context given at construction.
 */
package com.cb.videocall.activity

import android.content.Context
import account.AccountManager
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.videocall.CommonCallManager
import com.net.httpworker.entity.GiftsBean
import contract.CallView

/** The call's gift dialog: a chosen gift is sent to the host and shows on the call screen; short diamonds open the top-up. */
class GiftSendCallback(private val view: CallView, private val context: Context) : IGiftServiceCallback {
    override fun onSendGiftBean(count: Int, bean: GiftsBean?) {
        // A null bean sends nothing and leaves the dialog open.
        bean ?: return
        GiftServiceProvider.sendGift(bean.scene, bean.id, CommonCallManager.getInstance().anchorId, count, bean, object : ISendGiftCallback {
            override fun sendSuccess(dstId: Int, messageId: String, bean: GiftsBean) {
                GiftServiceProvider.dismissGiftDialog()
                // A user id that does not parse as an Int is reported as 0.
                view.onSendGiftSuccess(AccountManager.getInstance().getUserId().toIntOrNull() ?: 0, AccountManager.getInstance().getUserName(), count, bean)
            }

            override fun onFailure(msg: String?) {}
        })
    }

    override fun goReCharge() {
        StoreServiceProvider.showCoinChargeDialog(context, 2, null)
    }
}
