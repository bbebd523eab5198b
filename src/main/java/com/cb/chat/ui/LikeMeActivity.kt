/*
 * Shows hosts in a two-column grid, paging only by pull-up. The presenter is attached to the
 * lifecycle and to this activity, the first page is requested at once, and each pull-up asks for
 * the next. onLikeMeData takes a page's result and stops the footer. On success it also updates
 * the total, the adapter's lock state and its items, then toggles the empty text.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.chat.adapter.LikeMeAdapter
import com.cb.im.presenter.LikeMePresenter
import com.library.common.refresh.ClassicsFooter
import com.net.httpworker.entity.anchor.LikeMeAnchor
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * "Who liked me", opened from the conversations' like-me row: the hosts that liked the account from
 * the backend, two columns, a page more at each pull up.
 */
class LikeMeActivity : AppCompatActivity() {
    private val presenter: LikeMePresenter by viewModels()
    lateinit var adapter: LikeMeAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Starts at 1; the load-more listener increments it before requesting, so successive pulls ask
     * for pages 2, 3 and onward.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_me)
        findViewById<View>(R.id.back_btn).setOnClickListener { finish() }
        adapter = LikeMeAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(this@LikeMeActivity, 2)
            adapter = this@LikeMeActivity.adapter
        }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnLoadMoreListener { presenter.requestLikeMeData(++page) }
        presenter.attach(lifecycle, this)
        presenter.requestLikeMeData(page)
    }

    fun onLikeMeData(code: Int, total: String, success: Boolean, dialogCode: String, data: MutableList<LikeMeAnchor>?) {
        // Called before the success check, so the footer stops on failure too.
        refreshLayout.finishLoadMore()
        if (!success) return
        findViewById<TextView>(R.id.total_tv).text = total
        // A non-empty dialogCode locks the cells, and the code itself is handed to the adapter as
        // well.
        adapter.isLock = dialogCode.isNotEmpty()
        adapter.dialogCode = dialogCode
        adapter.addAll(data ?: mutableListOf())
        // Checked after adding, so the empty text shows only while no page has brought any host.
        findViewById<View>(R.id.empty_tv).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
