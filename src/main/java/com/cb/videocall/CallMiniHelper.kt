/*
 * Holds the floating mini-call state: the miniCallActive flag, the bubble position and a LiveData
 * that tells observers whether to show the suspend view. Its init runs on first access to the
 * object. It hooks app foreground and background changes to show, hide or end the mini call, and
 * forwards every call state change to the main thread as a CallStateTask. endMiniCall clears the
 * flag, hides the view and brings back the call screen, then queues CallStartTask if the call is
 * connected.
 */
package com.cb.videocall

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.picker.ActivityManager
import app.call.CallStartTask
import calltask.CallStateTask
import com.cb.call.CallManager
import com.library.common.handler.ThreadPool

object CallMiniHelper {

    private val _ShowSuspendView by lazy { MutableLiveData<Boolean>() }
    fun getShowSuspendViewData() = _ShowSuspendView

    val callStatusData = lazy { androidx.lifecycle.MutableLiveData<Boolean>() }

    var bubbleX = 0
    var bubbleY = 0

    var miniCallActive = false

    init {
        ActivityManager.addAppStateListener(object : ActivityManager.AppStateListener {
            override fun onBecameForeground() {
                //回到前台
                if (miniCallActive && CommonCallManager.instance.callActivity == null) {
                    _ShowSuspendView.value = true
                }
                if (CommonCallManager.instance.currentState == CallManager.STATE_CONNECTED && !miniCallActive) {
                    // 接通状态且不是小窗状态，结束小窗
                    endMiniCall()
                }
            }

            override fun onBecameBackground() {
                if (CommonCallManager.instance.isCalling() && miniCallActive) {
                    _ShowSuspendView.value = false
                }
            }
        })
        CommonCallManager.instance.addCallStateListener { state ->
            Log.i("[ CallManager ] ", "onCallStateChange: $state -- $miniCallActive")
            // The thread this listener is called on is not fixed here, so the state is
            // re-dispatched onto the main thread.
            ThreadPool.runOnMainThread(CallStateTask(state, 0))
        }
    }

    fun endMiniCall() {
        miniCallActive = false
        _ShowSuspendView.postValue(false)
        CommonCallManager.instance.jumpToCallActivity()

        if (CommonCallManager.instance.currentState == CallManager.STATE_CONNECTED) {
            ThreadPool.postToMainDelayed(1500, CallStartTask(0))
        }
    }
}
