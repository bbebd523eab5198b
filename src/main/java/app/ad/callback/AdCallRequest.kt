package app.ad.callback

/** An ad call reported to the backend: where it was asked for, and which ad if one was picked. */
data class AdCallRequest(val placement: String, val placementId: String?, val adFormat: String?)
