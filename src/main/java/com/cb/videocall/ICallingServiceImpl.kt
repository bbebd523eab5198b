/*
 * ARouter service at /call/service that lets other modules start, end and query calls. It
 * delegates to CommonCallManager.instance and keeps CallMiniHelper's mini-call state in step.
 */
package com.cb.videocall

import android.content.Context
import android.content.Intent
import android.util.Log
import app.picker.CallNoticeHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.ICallingService
import com.cb.videocall.service.SuspendCallService
import util.AppInfo

@Route(path = "/call/service")
class ICallingServiceImpl : ICallingService {

    override fun init(context: Context?) { }

    override fun call(source: String, userId: String?) {
        // A new call is refused with a notice while a mini call is active.
        if (!CallMiniHelper.miniCallActive) {
            CommonCallManager.instance.startCall(userId, source)
        } else {
            CallNoticeHelper.getInstance().showMessage(0, "unable to call")
        }
    }

    override fun finishMiniCall() {
        Log.d("[ CallManager ] ", "finishCall: ")
        CallMiniHelper.miniCallActive = false
        // LiveData's value setter must run on the main thread, so finishMiniCall must be called
        // there.
        CallMiniHelper.getShowSuspendViewData().value = false
        if (CommonCallManager.instance.isCalling()) {
            CommonCallManager.instance.endCall()
        }
    }

    override fun fromFcmPush(remoteId: String) {
        CommonCallManager.instance.receiveFcmPush(remoteId)
    }

    override fun finishCallWithReason(reason: String, fromMatched: Boolean) {
        CommonCallManager.instance.finishCallWithReason(reason, fromMatched) 
    }

    override fun isCalling(): Boolean {
        return CommonCallManager.instance.isCalling()
    }

    override fun stopCallService(context: Context?) {
        // Stops SuspendCallService only when it is running; a null context skips the stop.
        if (AppInfo.isServiceRunning(context, SuspendCallService::class.java.name)) {
            context?.stopService(Intent(context, SuspendCallService::class.java))
        }
    }
}
