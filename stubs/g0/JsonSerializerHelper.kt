// Stands in for GSYVideoPlayer's GSYSampleCallBack under an obfuscated name (not served).
package g0

open class JsonSerializerHelper {
    open fun onPrepared(url: String?, vararg objects: Any?) {}
    open fun onAutoComplete(url: String?, vararg objects: Any?) {}
    open fun onClickResume(url: String?, vararg objects: Any?) {}
    open fun onEnterFullscreen(url: String?, vararg objects: Any?) {}
    open fun onQuitFullscreen(url: String?, vararg objects: Any?) {}
    open fun onComplete(url: String?, vararg objects: Any?) {}
}
