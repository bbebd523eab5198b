/*
 * Shows match history in a two-column staggered grid with pull-to-refresh and loading, empty and
 * content states. Data flows from presenter.matchHistory() into the matchHistoryData LiveData,
 * whose observer refills the adapter and settles the state layout. Requests start once in
 * initData, again on each pull-to-refresh, and from the empty view's refresh button. That button
 * calls autoRefresh and so reaches the same refresh listener.
 */
package com.cb.discover

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.basics.databinding.CommonToolBarLayoutBinding
import com.cb.discover.adapter.MatchHistoryAdapter
import com.cb.discover.databinding.ActivityMatchHistoryBinding
import com.cb.match.MatchingPresenter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import match.MatchView

class MatchHistoryActivity : BaseActivity<MatchingPresenter, MatchView>() {

    private val adapter by lazy { MatchHistoryAdapter(this) }
    /**
     * Both bindings stay null if initViewBinding gets a null view; every later access uses safe
     * calls, so the screen then wires and shows nothing.
     */
    private var viewBinding: ActivityMatchHistoryBinding? = null
    private var titleBarBinding: CommonToolBarLayoutBinding? = null

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setUpRefresh(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setOnRefreshListener {
            // The loading state is replaced by showContent or showEmpty once the observer in
            // initData receives the result.
            viewBinding?.stateLayout?.showLoading()
            presenter?.matchHistory()
        }
    }

    private fun onRefreshClick(view: View) {
        // autoRefresh animates the header and fires the listener set in setUpRefresh, so a retry
        // follows the normal refresh path.
        viewBinding?.refreshLayout?.autoRefresh()
    }

    private fun onEmptyView() {
        viewBinding?.stateLayout?.showEmpty()
    }

    override fun getLayoutResId(): Int = R.layout.activity_match_history

    override fun initData() {
        // Each result replaces the whole list. An empty result shows the empty state, any other
        // the list, and the refresh spinner is always stopped.
        presenter?.matchHistoryData?.observe(this) {
            adapter.clear()
            adapter.addAll(it)

            if (adapter.getItemCount() <= 0) {
                onEmptyView()
            } else {
                viewBinding?.stateLayout?.showContent()
            }
            viewBinding?.refreshLayout?.finishRefresh()
        }
        // Initial load; it bypasses the refresh listener, so no loading state is shown first.
        presenter?.matchHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBarBinding?.toolBarTitle?.text = getString(R.string.str_history)
        // Two columns stacked vertically; each item keeps its own height.
        viewBinding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        viewBinding?.recyclerView?.adapter = adapter
        titleBarBinding?.toolbarBackLayout?.setOnClickListener(this::onBackClick)
        viewBinding?.refreshLayout?.let {
            setUpRefresh(it)
        }

        // The retry button is looked up by id inside the state layout's empty view; if it is not
        // found, nothing is wired.
        viewBinding?.stateLayout?.noContentView?.findViewById<TextView?>(R.id.tv_refresh)?.setOnClickListener(
            this::onRefreshClick)
    }

    override fun initViewBinding(itemView: View?) {
        viewBinding = itemView?.let { ActivityMatchHistoryBinding.bind(it) }
        // The toolbar binding is bound on the same root, so its views are looked up inside the
        // activity layout.
        titleBarBinding = viewBinding?.root?.let { CommonToolBarLayoutBinding.bind(it) }
    }

    override fun setImmersionStatusBar() {
        // Fits content below the status bar and uses dark status-bar icons over the primary dark
        // color.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorPrimaryDark)
            .init()
    }

    override fun createPresenter(): MatchingPresenter? =
        initPresenter(MatchingPresenter::class.java)


    companion object {
        // Static mirror of onRefreshClick for outside callers; it does nothing when the binding is
        // null.
        @JvmStatic
        fun onRefreshClick(activity: MatchHistoryActivity, view: View?) = activity.viewBinding?.refreshLayout?.autoRefresh()
    }
}
