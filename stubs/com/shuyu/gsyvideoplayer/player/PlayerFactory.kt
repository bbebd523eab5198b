// Stands in for GSYVideoPlayer's PlayerFactory (the player library is not served): the player manager
// class the next player uses.
package com.shuyu.gsyvideoplayer.player

object PlayerFactory {
    private var playManager: Class<*>? = null

    @JvmStatic
    fun setPlayManager(playManager: Class<*>) {
        this.playManager = playManager
    }
}
