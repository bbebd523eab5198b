/*
 * Lists hosts to greet and greets them all from one button. initData fetches the list through a
 * HomeModel bound to the dialog's lifecycle, stores it in anchors and writes each nickname on its
 * own line into the message view that initView captured. onSayHiClick reads anchors. A click
 * before the response arrives finds the list empty, sends nothing and just closes.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.websocket.handler.ResponseObserver
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.model.HomeModel
import com.cb.storeui.R
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean
import app.websocket.handler.ProductRequest

/**
 * Say hi: the online hosts the account has not greeted yet (/v1/anchor/say_hi/list); the button
 * greets them all (/v1/anchor/say_hi) and closes.
 */
class SayHiDialog : BaseCenterDialog() {
    /**
     * The model is created lazily, on its first use in initData, so it is built with the dialog's
     * lifecycle at that point.
     */
    private val model by lazy { HomeModel(lifecycle) }
    /**
     * Empty until the list response arrives. The private setter keeps writes inside this class,
     * while the static click handler can still read it.
     */
    var anchors: List<AnchorBean> = emptyList()
        private set
    /**
     * Kept from initView so the asynchronous response can fill it. It stays null if initView
     * returned early, and the safe call below then skips the text.
     */
    private var names: TextView? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_simple_action, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_dialog_title).setText(R.string.cc_say_hi_title)
        names = view.findViewById(R.id.tv_dialog_message)
        view.findViewById<TextView>(R.id.tv_dialog_action).apply {
            setText(R.string.cc_say_hi)
            setOnClickListener { onSayHiClick(this@SayHiDialog, it) }
        }
        view.findViewById<View>(R.id.tv_dialog_close).setOnClickListener { onCloseClick(this, it) }
    }

    override fun initData() {
        model.execute(model.homeService.sayHiList(ProductRequest().body()), model.lifecycle,
            object : ResponseObserver<SayHiData>(null) {
                override fun onSuccess(response: BaseResponse<SayHiData>?) {
                    // A null response, null data or null list becomes an empty list, which also
                    // clears the names text.
                    anchors = response?.data?.list ?: emptyList()
                    names?.text = anchors.joinToString("\n") { it.nickname }
                }

                // Errors are dropped, so anchors stays as it was and the button only closes the
                // dialog.
                override fun onError(e: Throwable?) {}
            })
    }

    companion object {
        /** Say hi: every host listed is greeted, then the dialog closes. */
        @JvmStatic
        fun onSayHiClick(dialog: SayHiDialog, view: View) {
            // Ids that do not parse as an Int are dropped; for example, "12" and "abc" give [12].
            // If nothing is left, no request is sent.
            val ids = dialog.anchors.mapNotNull { it.id.toIntOrNull() }
            if (ids.isNotEmpty()) {
                // Not bound to the dialog's lifecycle: the greeting goes on after the dialog closes.
                HomeModel().queryAnchors(ids, object : ResponseObserver<Any?>(null) {
                    override fun onSuccess(response: BaseResponse<Any?>?) {}
                    override fun onError(e: Throwable?) {}
                })
            }
            dialog.dismissDialog()
        }

        /** Close. */
        @JvmStatic
        fun onCloseClick(dialog: SayHiDialog, view: View) = dialog.dismissDialog()
    }
}
