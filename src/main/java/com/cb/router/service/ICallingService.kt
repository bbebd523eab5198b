package com.cb.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ICallingService : IProvider {

    fun isCalling(): Boolean

    /**
     * extraData may be null; callId may not.
     */
    fun call(callId: String, extraData: String?)

    /**
     * context may be null here.
     */
    fun stopCallService(context: Context?)

    fun fromFcmPush(sender: String)

    fun finishMiniCall()

    fun finishCallWithReason(reason: String, remote: Boolean)
}
