// Stands in for GSYVideoPlayer's GSYSampleCallBack under its other obfuscated name (not served): the
// same callbacks as g0.JsonSerializerHelper.
package videocallback

open class JsonSerializerHelper : g0.JsonSerializerHelper()
