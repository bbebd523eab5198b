// Stands in for GSYVideoPlayer's GSYSampleCallBack under an obfuscated name (not served).
package g0

open class JsonSerializerHelper {
    open fun onPrepared(url: String?, vararg objects: Any?) {}
}
