/*
 * Keeps one process-wide Agora RtcEngine together with the RtcListener that receives its events.
 * init must run before other use: it builds a fresh listener and engine, applies encoder settings
 * from VideoQuality.level, and enables audio, video and dual streams. It marks itself initialized
 * only if all of that succeeded. release leaves the channel but keeps the engine, so initialized
 * stays true and a later init does nothing.
 */
package com.cb.rtc

import android.content.Context
import android.util.Log

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

import media.VideoQuality

/**
 * 声网管理类
 */
class RtcManager {

    /**
     * 是否已经初始化
     */
    var initialized: Boolean = false
        private set

    val isInit: Boolean
        get() = initialized
    /**
     * 硬件资源 控制音 视频 资源
     */
    var engine: RtcEngine? = null
        private set

    val rtcEngine: RtcEngine?
        get() = engine
    /**
     * 监听
     */
    var listener: RtcListener? = null

    companion object {
        /**
         * Created once on first access under a lock; getInstance exposes the same object to Java
         * callers as a static method.
         */
        val ins: RtcManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RtcManager()
        }

        @JvmStatic
        fun getInstance(): RtcManager = ins
    }

    /**
     * 初始化声网
     */
    fun init(context: Context, appId: String, version: String) {
        if (initialized) {
            return
        }
        //开启音视频
        try {
            // A new RtcListener replaces any earlier one, so callbacks registered on a previous
            // listener are not carried over.
            listener = null
            listener = RtcListener()
            engine = RtcEngine.create(context, appId, listener)
            configureVideoEncoder()
            //开启视频模式
            engine?.enableVideo()
            //开启语音
            engine?.enableAudio()
            //默认开启双流模式
            engine?.enableDualStreamMode(true)
            //开启人脸识别
            engine?.enableFaceDetection(true)
            engine?.enableAudioVolumeIndication(1000, 5, true)
            // 设置录音音量，取值为 0~400
            engine?.adjustRecordingSignalVolume(200)
            // 设置播放器音量，取值为 0~400
            engine?.adjustPlaybackSignalVolume(200)
            engine?.setEnableSpeakerphone(true)
            initialized = true
        } catch (e: Exception) {
            e.printStackTrace()
            initialized = false
        }
        // Forces initialized back to false if create returned no engine without throwing.
        initialized = initialized && engine != null
    }

    /**
     * 清除本地视频并离开频道
     */
    fun release() {
        if (initialized) {
            engine?.setupLocalVideo(null)
            engine?.leaveChannel()
            listener?.channelName = ""
        } else {
            Log.e("[ RtcManager ]", "RtcManager not init")
        }
    }

    private fun configureVideoEncoder() {
        // Example: level 1 gives 840x480 at 24 fps and level 0 gives 640x360 at 15 fps. Unknown
        // levels fall back to 640x360, at 15 fps if negative and 24 fps if above 2.
        val quality = VideoQuality.level
        val configuration = VideoEncoderConfiguration()
        //dimension 视频尺寸
        configuration.dimensions = when (quality) {
            0 -> VideoEncoderConfiguration.VD_640x360
            1 -> VideoEncoderConfiguration.VD_840x480
            2 -> VideoEncoderConfiguration.VD_1280x720
            else -> VideoEncoderConfiguration.VD_640x360
        }
        //frameRate 帧率，即每秒视频的帧数
        configuration.frameRate = (if (quality < 1) VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15 else VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24).value
        //bitrate 码率，即视频数据传输速度
        configuration.bitrate = 0
        //orientationMode 视频的方向
        configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        engine?.setVideoEncoderConfiguration(configuration)
    }

}
