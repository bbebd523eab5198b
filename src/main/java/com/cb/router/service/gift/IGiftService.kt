package com.cb.router.service.gift

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.GiftsBean

interface IGiftService : IProvider {
    fun showGiftDialog(context: Context, callback: IGiftServiceCallback?)
    fun dismissGiftDialog()
    /**
     * receiver and callback may be null; scene, giftId, count and bean are required.
     */
    fun sendGift(scene: Int, giftId: Int, receiver: String?, count: Int, bean: GiftsBean, callback: ISendGiftCallback?)
}
