// Part of the Agora RTM stand-in (see RtmClient.kt): told of each peer message for the signed-in user.
package io.agora.rtm

interface RtmClientListener {
    fun onMessageReceived(message: RtmMessage, peerId: String)
}
