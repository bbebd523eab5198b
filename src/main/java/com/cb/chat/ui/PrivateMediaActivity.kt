/*
 * Builds its screen in code: a header row with a back text and the title, and below it a
 * SmartRefreshLayout wrapping a list. Pull-down is disabled, and pull-up loads the next page. load
 * sends the page number and the intent's type to AnchorModel and appends the hosts returned; an
 * empty page tells the layout there is no more data. onPrivateMediaClick opens the chat with the
 * peer id stored in a view's tag.
 */
package com.cb.chat.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.websocket.handler.ResponseObserver
import com.cb.chat.R
import com.cb.chat.adapter.PrivateMediaAdapter
import com.cb.http.BaseResponse
import com.cb.http.model.AnchorModel
import com.library.common.refresh.ClassicsFooter
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The private photo (type 1) or video (type 2) channel opened from the conversations' header: the
 * hosts with their private media of that type (AnchorModel.loadPrivateMedia), a page more at each pull up.
 */
class PrivateMediaActivity : AppCompatActivity() {
    lateinit var adapter: PrivateMediaAdapter
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Created with the activity's lifecycle at construction, before onCreate runs.
     */
    private val model = AnchorModel(lifecycle)
    /**
     * Page counter: the first request uses 1, and each pull-up raises it before loading.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type counts as 1, and any value other than 1 is titled as videos.
        title = if (intent.getIntExtra("type", 1) == 1) "Private photos" else "Private videos"
        adapter = PrivateMediaAdapter(this)
        val list = RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter }
        refreshLayout = SmartRefreshLayout(this).apply {
            setRefreshContent(list)
            setEnableRefresh(false)
            setRefreshFooter(ClassicsFooter(this@PrivateMediaActivity))
            setOnLoadMoreListener { load(++page) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                // 12 dp in pixels, e.g. 24 px at density 2.
                val pad = (12 * resources.displayMetrics.density).toInt()
                addView(TextView(context).apply {
                    text = getString(R.string.action_back)
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener { handleViewClick(it) }
                })
                // title here is the activity's title set above, because TextView has no title of
                // its own.
                addView(TextView(context).apply { text = title })
            })
            // Height 0 with weight 1 lets the list fill whatever space the header leaves.
            addView(refreshLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        load(page)
    }

    /** One page of the type's hosts, appended; an empty page ends the loading. */
    private fun load(page: Int) {
        // The type is read from the intent for every page, with the same default of 1.
        model.loadPrivateMedia(page, intent.getIntExtra("type", 1), object : ResponseObserver<PrivateMediaAnchorResponse?>() {
            override fun onSuccess(response: BaseResponse<PrivateMediaAnchorResponse?>) {
                val hosts = response.data?.list.orEmpty()
                // No delay. The third argument marks that there is no more data when the page is
                // empty, so the footer stops offering more.
                refreshLayout.finishLoadMore(0, response.isSuccess, hosts.isEmpty())
                adapter.addAll(hosts)
            }

            override fun onFailure(e: Throwable) {
                // Stops the footer as failed; nothing is appended.
                refreshLayout.finishLoadMore(false)
            }
        })
    }

    companion object {
        /** Back: the screen the view is on closes. */
        @JvmStatic
        fun handleViewClick(view: View) {
            (view.context as? Activity)?.finish()
        }

        /** A private item: the chat with its sender (the view's tag) opens. */
        @JvmStatic
        fun onPrivateMediaClick(activity: PrivateMediaActivity, view: View) {
            // A missing tag returns before any chat opens.
            ChattingActivity.start(activity, view.tag?.toString() ?: return)
        }
    }
}
