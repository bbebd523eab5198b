package com.cb.chat.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.AnimatorUpdateDispatcher
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import app.websocket.handler.ResponseObserver

/**
 * Sends a host (argument "anchorId") a super like: the send button pulses until it is tapped, then
 * the like goes to /v1/profile/like and the dialog closes.
 */
class SendSuperLikeDialog : BaseCenterDialog() {
    private var anchorId: String? = null
    private var sendButton: TextView? = null
    private val pulse: ValueAnimator = ValueAnimator.ofFloat(1f, 1.1f)

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_simple_action, container, false)

    override fun parseBundle(bundle: Bundle?) {
        anchorId = bundle?.getString("anchorId")
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_dialog_title).setText(R.string.cc_super_like_title)
        view.findViewById<TextView>(R.id.tv_dialog_message).setText(R.string.cc_super_like_tip)
        sendButton = view.findViewById<TextView>(R.id.tv_dialog_action).apply {
            setText(R.string.cc_send_super_like)
            setOnClickListener { onSuperLikeClick(pulse, this@SendSuperLikeDialog, it) }
        }
        view.findViewById<View>(R.id.tv_dialog_close).setOnClickListener { dismissDialog() }
        AnimatorUpdateDispatcher.pulse(this, 0, pulse)
    }

    override fun initData() {}

    /** Sends the like to the host; ids that are not plain digits send nothing. */
    fun sendSuperLike() {
        val id = anchorId?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) } ?: return
        UserModel(lifecycle).likeOrUnLike(id, "super_like", object : ResponseObserver<Any?>(null) {
            override fun onSuccess(response: BaseResponse<Any?>?) {}
            override fun onError(e: Throwable?) {}
        })
    }

    companion object {
        /** The send button: the pulse stops, the like goes and the dialog closes. */
        @JvmStatic
        fun onSuperLikeClick(animator: ValueAnimator, dialog: SendSuperLikeDialog, view: View) {
            animator.cancel()
            dialog.sendSuperLike()
            dialog.dismissDialog()
        }

        /** Each frame of the pulse scales the send button. */
        @JvmStatic
        fun handleAnimationUpdate(dialog: SendSuperLikeDialog, animator: ValueAnimator) =
            AnimatorUpdateDispatcher.scale(dialog.sendButton, animator)
    }
}
