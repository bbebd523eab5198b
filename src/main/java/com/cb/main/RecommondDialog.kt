/*
 * showRecommondDialog keeps the caller's bundle as the fragment's arguments and shows the dialog
 * on the activity's fragment manager. Once its view exists, the dialog asks UserModel for the
 * hosts and adds one inflated row per host to the list. A tap on a row starts the call and closes
 * the dialog.
 */
package com.cb.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.router.provider.CallingServiceProvider
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.anchor.AnchorBean
import image.ImageLoader

/**
 * Recommends calling a host: the hosts online now (/v1/anchor/list/close_call), each called at a
 * tap; the bundle's "source" says which screen asked, and the call goes out under it.
 */
class RecommondDialog : DialogFragment() {
    fun showRecommondDialog(context: Context?, bundle: Bundle) {
        // A null context, or one that is not a FragmentActivity, shows nothing.
        val activity = context as? FragmentActivity ?: return
        // Arguments are set before show, because they cannot be changed once the fragment is
        // added; they also survive recreation.
        arguments = bundle
        show(activity.supportFragmentManager, "recommond")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_recommond, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_close).setOnClickListener { onRecommendClick(this, it) }
        val hosts = view.findViewById<LinearLayout>(R.id.ll_hosts)
        // The request is tied to viewLifecycleOwner, the lifecycle of the views the reply fills.
        val model = UserModel(viewLifecycleOwner.lifecycle)
        model.request(model.api().getCloseCallAnchors(ProductRequest().build()), viewLifecycleOwner.lifecycle,
            object : ResponseObserver<RecommendAnchorData>() {
                override fun onSuccess(response: BaseResponse<RecommendAnchorData>) {
                    // A reply with no data or no list adds no rows; rows are added in the order
                    // received.
                    response.data?.list?.forEach { hosts.addView(hostView(hosts, it)) }
                }
            })
    }

    private fun hostView(parent: ViewGroup, host: AnchorBean): View {
        val view = layoutInflater.inflate(R.layout.item_recommond_host, parent, false)
        view.findViewById<TextView>(R.id.name_tv).text = host.nickname
        ImageLoader.load(context, host.avatar, view.findViewById<ImageView>(R.id.avatar_img), R.drawable.img_round_default_avatar)
        view.setOnClickListener {
            // Without a source in the arguments, the call goes out with an empty string.
            CallingServiceProvider.call(arguments?.getString("source").orEmpty(), host.id)
            // The dialog closes as soon as the call has been started.
            dismiss()
        }
        return view
    }

    companion object {
        /** Close: the recommendation goes. */
        @JvmStatic
        fun onRecommendClick(dialog: RecommondDialog, view: View?) = dialog.dismiss()
    }
}
