package com.cb.router.service.gift

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.GiftsBean

interface IGiftService : IProvider {
    fun showGiftDialog(context: Context, callback: IGiftServiceCallback?)
    fun dismissGiftDialog()
    /**
     * fromText and callback may be null; toUid, source and bean are required.
     */
    fun sendGift(toUid: Int, handleFromStatus: Int, fromText: String?, source: Int, bean: GiftsBean, callback: ISendGiftCallback?)
}
