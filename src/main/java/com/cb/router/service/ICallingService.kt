/*
 * Declares call actions reachable through ARouter: checking whether a call is active, starting a
 * call, ending a call with a reason, and stopping the call service.
 */
package com.cb.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ICallingService : IProvider {

    fun isCalling(): Boolean

    /**
     * userId may be null; source may not.
     */
    fun call(source: String, userId: String?)

    fun stopCallService(context: Context?)

    fun fromFcmPush(sender: String)

    fun finishMiniCall()

    fun finishCallWithReason(reason: String, remote: Boolean)
}
