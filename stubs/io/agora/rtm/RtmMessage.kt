// Stands in for Agora RTM 1.x's RtmMessage (io.agora.rtm:rtm-sdk, not served): a text message.
package io.agora.rtm

class RtmMessage {
    private var text: String? = null

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
    }
}
