/*
 * Sends clicks by kind to a video-media handler or a rank-item handler. Any other kind opens the
 * in-call gift drawer. first and second are cast per branch, so their types must match the kind.
 * The gift branch also sets the pay source and records an analytics event.
 */
package app.call.listeners

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cb.chat.adapter.PrivateMediaAdapter
import com.cb.homeui.adapter.RankAdapter
import com.cb.router.provider.GiftServiceProvider
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.CallActivity.CallingHolder
import com.cb.videocall.activity.GiftSendCallback
import com.net.httpworker.entity.RankData
import com.ui.view.video.EmptyControlVideo
import analytics.AnalyticsTracker
import java.util.LinkedHashMap

class GiftClickRouter(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> PrivateMediaAdapter.onVideoClick(first as EmptyControlVideo, second as ImageView, view)
            1 -> RankAdapter.onRankItemClick(first as RankAdapter, second as RankData, view)
            else -> {
                val holder = first as CallingHolder
                val activity = second as CallActivity
                val context = view.context
                // The keyboard is hidden before the gift dialog is requested.
                holder.hideKeyboard()
                // With no context the dialog is skipped, but the pay source and analytics steps
                // below still run.
                if (context != null) {
                    GiftServiceProvider.showGiftDialog(
                        context,
                        GiftSendCallback(activity, context)
                    )
                }
                activity.setPaySource("video_send_gift")
                // The only event parameter is anchor_id, the current anchor id as a string.
                // LinkedHashMap keeps insertion order.
                val hashMap: MutableMap<String, String?> = LinkedHashMap()
                hashMap.put(
                    "anchor_id",
                    CommonCallManager.getInstance().getAnchorId().toString()
                )
                AnalyticsTracker.track("video_call_gift_drawer", hashMap)
            }
        }
    }
}
