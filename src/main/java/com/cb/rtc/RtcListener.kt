/*
 * Receives Agora engine events and forwards selected ones to every registered RtcEventCallback. It
 * tracks the current channel name, set on a successful join and reset to an empty string on leave,
 * and passes it along with ban, join-failure, user-joined and user-offline events. Listeners may
 * be added or removed from any thread, and the list's own monitor guards it, including during
 * dispatch.
 */
package com.cb.rtc

import android.util.Log

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler

import media.RtcEventCallback

class RtcListener : IRtcEngineEventHandler() {

    /**
     * The list is created on first use under a lock, so concurrent first calls share one list. The
     * list object also serves as the lock for every read and write.
     */
    private val listeners =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { mutableListOf<RtcEventCallback>() }

    /**
     * 当前频道名称
     */
    var channelName: String? = ""

    /**
     * Runs action on each listener in registration order while holding the list lock, so adds or
     * removes from other threads wait until dispatch ends.
     */
    fun notifyListeners(action: RtcEventCallback.() -> Unit) {
        synchronized(listeners.value) {
            listeners.value.forEach(action)
        }
    }

    fun addListener(callback: RtcEventCallback) {
        synchronized(listeners.value) { listeners.value.add(callback) }
    }

    fun removeListener(callback: RtcEventCallback) {
        synchronized(listeners.value) { listeners.value.remove(callback) }
    }


    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        // Only reasons 3 and 4 reach listeners; 6, 7 and 8 are just logged, and any other reason
        // is ignored.
        if (reason == 3) {
            Log.i("[ RtcListener ]", "服务器禁止用户")
            notifyListeners { bannedByServer(channelName) }
        }
        if (reason == 4) {
            Log.i("[ RtcListener ]", "加入频道失败了,声网回调")
            notifyListeners { joinChannelFailed(channelName) }
        }
        if (reason == 6) {
            Log.i("[ RtcListener ]", "声网APP_ID无效")
        }
        if (reason == 7) {
            Log.i("[ RtcListener ]", "channel无效")
        }
        if (reason == 8) {
            Log.i("[ RtcListener ]", "Token无效")
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        // The name is stored before notifying, so these callbacks and later events in this channel
        // see the new name.
        channelName = channel
        notifyListeners {
            joinChannelSuccess(channel!!, uid, elapsed)
        }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        channelName = ""
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        notifyListeners {
            networkQuality(uid, txQuality, rxQuality)
        }
    }


    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        notifyListeners {
            userJoined(uid, elapsed, channelName)
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        notifyListeners {
            closeOrOpenAudio()
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)
        notifyListeners {
            closeOrOpenVideo()
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        //用户离开
        if (reason == Constants.USER_OFFLINE_QUIT || reason == Constants.USER_OFFLINE_DROPPED) {
            notifyListeners {
                userOffline(uid, reason, channelName)
            }
        }
    }

}
