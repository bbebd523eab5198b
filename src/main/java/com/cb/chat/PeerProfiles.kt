package com.cb.chat

import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.anchor.AnchorData

/**
 * The hosts behind the chats' peer ids, for the conversation rows and the chat title: a peer's
 * profile (/v1/user/profile) is asked until it comes, then kept for the run.
 */
object PeerProfiles {
    private val hosts = HashMap<String, AnchorBean>()

    /** Hands the peer's host to [done], at once when known; a peer that is no host never answers. */
    fun load(peerId: String?, done: (AnchorBean) -> Unit) {
        if (peerId.isNullOrEmpty()) return
        hosts[peerId]?.let { return done(it) }
        val model = UserModel(null)
        model.request(model.api().getProfileRx(ProductRequest().add(peerId, "anchor_id").build()), null,
            object : ResponseObserver<AnchorData>() {
                override fun onSuccess(response: BaseResponse<AnchorData>) {
                    val host = response.data?.anchor ?: return
                    hosts[peerId] = host
                    done(host)
                }
            })
    }
}
