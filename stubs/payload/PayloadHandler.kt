package payload

import java.io.Serializable

/** Stand-in for a library's payload callback (not served): hears the payload it is handed. */
fun interface PayloadHandler {
    fun onPayload(payload: Serializable?)

    companion object {
        @JvmStatic
        fun handle(handler: PayloadHandler, payload: Serializable?) = handler.onPayload(payload)
    }
}
