package com.cb.router.provider

import android.content.Context
import com.cb.router.service.ICallingService

/**
 * Implements ICallingService by forwarding each call to a delegate from serviceInitializer, which
 * is created lazily on first use and reused afterwards. Return values and nullable arguments pass
 * through untouched.
 */
object CallingServiceProvider : ICallingService {

    private val service by lazy { serviceInitializer() }

    override fun isCalling(): Boolean {
        return service.isCalling()
    }

    override fun call(source: String, userId: String?) {
        service.call(source, userId)
    }

    override fun finishCallWithReason(reason: String, videoState: Boolean) {
        service.finishCallWithReason(reason, videoState)
    }

    override fun fromFcmPush(remoteId: String) {
        service.fromFcmPush(remoteId)
    }

    override fun finishMiniCall() {
        service.finishMiniCall()
    }

    override fun stopCallService(context: Context?) {
        service.stopCallService(context)
    }

    /**
     * Does nothing and never touches the delegate, so calling it neither creates nor initializes
     * the lazily built service.
     */
    override fun init(context: Context?) {}
}
