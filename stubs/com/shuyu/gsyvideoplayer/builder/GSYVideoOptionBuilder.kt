// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (the player library is not served): it sets the url
// and looping on the player it builds.
package com.shuyu.gsyvideoplayer.builder

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

open class GSYVideoOptionBuilder {
    private var url: String? = null
    private var looping = false
    private var cacheWithPlay = false

    /**
     * Setters that return this ignore their argument in this stub, unlike GSYVideoPlayer's
     * builder, which keeps each option for build.
     */
    fun setIsTouchWiget(touch: Boolean) = this
    fun setUrl(url: String) = apply { this.url = url }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun setCacheWithPlay(cache: Boolean) = apply { this.cacheWithPlay = cache }
    fun setRotateViewAuto(auto: Boolean) = this
    fun setLockLand(lock: Boolean) = this
    fun setPlayTag(tag: String) = this
    fun setNeedLockFull(need: Boolean) = this
    fun setVideoAllCallBack(callBack: GSYSampleCallBack) = this
    fun setStartAfterPrepared(start: Boolean) = this
    fun setShowFullAnimation(show: Boolean) = this
    fun setPlayPosition(position: Int) = this
    fun setVideoTitle(title: String) = this

    fun build(player: StandardGSYVideoPlayer) {
        player.setUp(url, cacheWithPlay, "")
        player.setLooping(looping)
    }
}
