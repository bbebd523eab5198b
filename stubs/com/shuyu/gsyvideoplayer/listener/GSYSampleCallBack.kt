// Stands in for GSYVideoPlayer's GSYSampleCallBack (the player library is not served): the player's callbacks,
// each doing nothing until overridden.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {
    open fun onPrepared(url: String?, vararg objects: Any?) {}
    open fun onAutoComplete(url: String?, vararg objects: Any?) {}
    open fun onClickResume(url: String?, vararg objects: Any?) {}
    open fun onEnterFullscreen(url: String?, vararg objects: Any?) {}
    open fun onQuitFullscreen(url: String?, vararg objects: Any?) {}
    open fun onComplete(url: String?, vararg objects: Any?) {}
}
