package com.net.httpworker.entity.yx

/** Where a redirect leads: a native page (chat or a host's profile) or a url. */
data class RedirectConfig(val nativeContent: NativeContent?, val url: String?) {
    /** uiPage "chat" or "anchor", for the user userId. */
    data class NativeContent(val uiPage: String?, val userId: Long)
}
