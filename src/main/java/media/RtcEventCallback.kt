package media

/**
 * Engine events that RtcListener passes on to each registered callback.
 */
interface RtcEventCallback {
    fun bannedByServer(channelName: String?)

    fun joinChannelFailed(channelName: String?)

    fun joinChannelSuccess(channel: String, uid: Int, elapsed: Int)

    fun networkQuality(uid: Int, txQuality: Int, rxQuality: Int)

    fun userJoined(uid: Int, elapsed: Int, channelName: String?)

    fun closeOrOpenAudio()

    fun closeOrOpenVideo()

    fun userOffline(uid: Int, reason: Int, channelName: String?)
}
