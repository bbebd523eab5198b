// Stands in for Agora RTM 1.x's ResultCallback (io.agora.rtm:rtm-sdk, not served).
package io.agora.rtm

interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(error: ErrorInfo)
}
