/*
 * Shows a two-column grid of anchors under a banner, with pull-to-refresh, load-more and a
 * scroll-to-top arrow. The fragment has no presenter of its own: refresh, load-more, banner and
 * like requests go to the grandparent fragment when it is a FeedParentFragment, and results come
 * back through the FeedPageView callbacks. A first page replaces the adapter rows. Later pages are
 * deduplicated on a background coroutine before they are appended on the main thread. Each time
 * scrolling settles, the ids of fully visible anchors are added to a buffer, and the buffer is
 * sent as one analytics event once it holds at least 10 ids.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BasePresenterFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.homeui.adapter.BannerHomeAdapter
import com.cb.mineui.adapter.BannerRoundImageAdapter
import com.cb.homeui.adapter.FeedDataAdapter
import com.cb.homeui.databinding.FragmentFeedBinding
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.Banner
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import event.BusEvent
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import match.MatchView
import feed.FeedPageView
import analytics.AnalyticsTracker

class FeedFragment : BasePresenterFragment<BaseNoUIPresenter, MatchView?>(), FeedPageView,
    OnRefreshLoadMoreListener {
    /**
     * Null until initView builds it, so every use goes through a safe call.
     */
    var adapter: FeedDataAdapter? = null
    /**
     * Set in initViewBinding; a lateinit property throws if any callback reads it before then.
     */
    lateinit var viewBinding: FragmentFeedBinding
    private val bannerAdapter by lazy { BannerHomeAdapter() }
    /**
     * Returns null because the grandparent's presenter does the work for this fragment.
     */
    override fun createPresenter(): BaseNoUIPresenter? {
        return null
    }
    
    override fun initData() {}

    /**
     * Appends the visible ids to showData and sends them once there are enough. For example, a
     * settle showing 6 anchors sends nothing, and a second settle showing 6 more brings the count
     * to 12, so all 12 ids go out in one event and the buffer is cleared. Anchors still on screen
     * after another settle are counted again.
     */
    private fun countShowData(view: RecyclerView) {
        val showList = adapter?.list?.let { getShowList(view, it) }
        val showProfileIdList = ArrayList<String>()
        showList?.forEach { showProfileIdList.add(it.id.toString()) }
        if (showProfileIdList.isNotEmpty()) {
            showData.addAll(showProfileIdList)
        }
        if (showData.size >= 10) {
            AnalyticsTracker.trackEvent(
                "anchor_list_page_show",
                linkedMapOf(
                    "anchor_id_show" to showData
                )
            )
            showData.clear()

        }

    }

    /**
     * Holds ids across scroll events until the threshold is reached, so it can contain repeats.
     */
    private val showData by lazy { mutableListOf<String>() }


    /**
     * Returns the rows from the first to the last completely visible adapter position. It returns
     * null when there is no layout manager, the list is empty, no item is completely visible, or
     * any step throws. An out-of-range index, for example, is caught and turned into null.
     */
    private fun getShowList(
        recyclerView: RecyclerView,
        list: List<AnchorBean>
    ): List<AnchorBean>? {
        val showList: List<AnchorBean>? = try {
            val llm = recyclerView.layoutManager
            if (llm == null || list.isEmpty()) {
                null
            } else {
                // GridLayoutManager extends LinearLayoutManager, so this is also true for the grid
                // set up in initView.
                val isLinearlyLayoutManager = llm is LinearLayoutManager
                val isGridLayoutManager = llm is GridLayoutManager
                if (isLinearlyLayoutManager || isGridLayoutManager) {//可以拿到线性布局管理器
                    val firstVisibleItem = if (isLinearlyLayoutManager) {
                        (llm as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    } else {
                        (llm as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                    }

                    val lastVisibleItem = when {
                        isLinearlyLayoutManager -> {
                            (llm as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        }
                        isGridLayoutManager -> {
                            (llm as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                        }
                        else -> {
                            -1
                        }
                    }

                    // The positions are adapter positions and are used directly as indexes into
                    // the adapter's list.
                    if (firstVisibleItem != -1 && lastVisibleItem != -1 && list.isNotEmpty()) {
                        val showList = mutableListOf<AnchorBean>()
                        var i = firstVisibleItem
                        while (i <= lastVisibleItem) {
                            showList.add(list[i])
                            i++
                        }
                        showList
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return showList
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers the fragment for EventBus, which onReceiveZEvent depends on.
        setNeedEventBus(true)
        viewBinding.ivToTop.visibility = View.VISIBLE

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = FeedDataAdapter(context)
        // The like request goes to the grandparent's presenter with the anchor id, the liked flag
        // and 0. If the grandparent is not a FeedParentFragment, nothing happens.
        adapter?.onLikeClick = { anchor, liked ->
            (parentFragment?.parentFragment as? FeedParentFragment)?.presenter?.likeOrUnLike(anchor.id, liked, 0)
        }
        val layoutManager = GridLayoutManager(context, 2)

        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The arrow is shown only when the list can still scroll up, and visible items are
                // counted only once the list has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollVertically(-1)) {
                        viewBinding.ivToTop.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivToTop.visibility = View.GONE
                    }
                    countShowData(recyclerView)
                } else {
                    viewBinding.ivToTop.visibility = View.GONE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While a fling is settling, a vertical step smaller than 3 px ends the scroll
                // early. For example, dy = 2 stops it, while dy = -3 lets it continue.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (abs(dy) < 3 && dy > -3) {
                        recyclerView.stopScroll()
                    }
                }
            }
        })
        // Opens the diamonds store route with an empty bundle.
        viewBinding.ivTopAdImg.setOnClickListener {
            val bundle = Bundle()
            ARouter.getInstance()
            .build("/store/diamonds/activity").with(bundle).navigation()
        }

        // Scrolls back to the top and also starts a refresh, which reloads page 1.
        viewBinding.ivToTop.setOnClickListener {
            viewBinding.recyclerView.smoothScrollToPosition(0)
            viewBinding.refreshLayout.autoRefresh()
        }
        // 初始化banner
        viewBinding.banner.apply {
            setAdapter(bannerAdapter)
            setOnBannerListener { data, _ -> BannerRoundImageAdapter.onBannerClick(data as Banner, requireContext(), this) }
            // Ties the banner to this fragment's lifecycle.
            addBannerLifecycleObserver(this@FeedFragment)
        }

    }


    override fun initViewBinding(contentView: View?) {
        viewBinding = FragmentFeedBinding.bind(contentView!!)
    }

    /**
     * Ends both the refresh and the load-more animations whichever request finished. The
     * empty-or-content decision uses the adapter's item count. Rows from later pages are appended
     * asynchronously, so that count is read before they land.
     */
    override fun onFeedData(page: Int, loadCenter: Boolean, list: List<AnchorBean?>?) {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (loadCenter) {
            viewBinding.noUserTv.visibility = View.VISIBLE
        } else {
            viewBinding.noUserTv.visibility = View.GONE
        }
        // A null or empty list leaves the adapter untouched. The empty view therefore appears only
        // if the adapter already had no rows.
        setAnchorListData(page, list)
        if (adapter != null) {
            if (adapter!!.itemCount <= 0) {
                onEmptyView()
            } else {
                viewBinding.stateLayout.showContent()
                viewBinding.ivToTop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only a failed first page replaces the grid with the error view. Failures on later pages keep
     * the rows already shown.
     */
    override fun onFeedDataNetError(page: Int) {
        if (page == 1) {
            onNetError()
        }
    }

    /**
     * Clears the rows, then wires the empty view's retry text to start a refresh and show the
     * content layout again.
     */
    private fun onEmptyView() {
        adapter?.clear()
        viewBinding.ivToTop.visibility = View.GONE
        viewBinding.stateLayout.showEmpty()
        val emptyView = viewBinding.stateLayout.noContentView
        if (emptyView != null) {
            val tvRefresh = emptyView.findViewById<TextView>(R.id.tv_refresh)
            tvRefresh?.setOnClickListener { view ->
                viewBinding.refreshLayout.autoRefresh()
                viewBinding.stateLayout.showContent()
            }
        }
    }

    /**
     * Does the same as onEmptyView but shows the network-error state. It reads the retry text from
     * the same noContentView property.
     */
    private fun onNetError() {
        adapter?.clear()
        viewBinding.ivToTop.visibility = View.GONE
        viewBinding.stateLayout.showNetError()
        val netErrorView = viewBinding.stateLayout.noContentView
        if (netErrorView != null) {
            val tvRefresh = netErrorView.findViewById<TextView>(R.id.tv_refresh)
            tvRefresh?.setOnClickListener { view ->
                viewBinding.refreshLayout.autoRefresh()
                viewBinding.stateLayout.showContent()
            }
        }
    }

    /**
     * Reloads page 1 and, under a FeedParentFragment, the banner list too. It then shows the
     * content layout so any empty or error view is dismissed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData(true)
        with(parentFragment?.parentFragment) {
            if (this is FeedParentFragment) { // 更新banner
                getBannerList()
            }
        }
        viewBinding.stateLayout.showContent()
    }

    override fun onShowBanner(data: BannerSwitchData) {
        // NOOP
    }

    /**
     * A null or empty banner list hides the banner instead of showing an empty carousel.
     */
    override fun onShowBannerList(t: MutableList<Banner>?) {
        if (t.isNullOrEmpty()) {
            viewBinding.banner.visibility = View.GONE
        } else {
            viewBinding.banner.visibility = View.VISIBLE
            bannerAdapter.setDatas(t)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData(false)
    }

    /**
     * 请求刷新
     */
    override fun onRequestRefreshAnim() {
        viewBinding.refreshLayout.autoRefreshAnimationOnly()
    }

    /**
     * Forwards to the grandparent with the refresh flag and true. Outside a FeedParentFragment the
     * request is silently dropped, so the refresh animation keeps running.
     */
    private fun requestData(refresh: Boolean) {
        with(parentFragment?.parentFragment) {
            if (this is FeedParentFragment) {
                this.requestData(refresh, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view to both analytics backends each time the fragment resumes.
        AnalyticsTracker.thinkingAnalytics?.track("anchor_list_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("anchor_list_page", null)
    }

    override fun onPause() {
        super.onPause()
        val map = LinkedHashMap<String, Any>()
        // Sends how long the page was shown, taken from the base fragment's getStayDuration.
        map["stay_duration"] = getStayDuration()
        AnalyticsTracker.trackEvent("left_anchor_list_page", map)
    }

    /**
     * 设置主播数据
     *
     * @param anchorList
     */
    private fun setAnchorListData(page: Int, anchorList: List<AnchorBean?>?) {
        // A null or empty page returns early, so neither clearing nor counting happens.
        if (anchorList == null || anchorList.isEmpty()) {
            return
        }
        viewBinding.ivToTop.visibility = View.VISIBLE

        if (page == 1) {
            adapter?.clear()
            adapter?.addAll(anchorList)

            // Jumps to the top so the first page starts at row 0. The 300 ms delay lets the new
            // rows lay out before visible positions are read.
            viewBinding.recyclerView.scrollToPosition(0)
            viewBinding.recyclerView.postDelayed({
                countShowData(viewBinding.recyclerView)
            }, 300)
        } else {
            // Later pages are deduplicated inside the coroutine, against a copy of the rows taken
            // here on the main thread. The adapter is only changed inside withContext(Dispatchers.Main).
            val shown = adapter?.list?.let { ArrayList(it) }
            lifecycleScope.launch(Dispatchers.Default) {
                val list = getNoDuplicateList(anchorList, shown)
                withContext(Dispatchers.Main) {
                    if (list != null && list.isNotEmpty()) {
                        adapter?.addAll(list)
                    }
                }
            }
        }
    }

    /**
     * @param list 新的数据，可能存在重复
     * @return 不重复的数据
     */
    private fun getNoDuplicateList(list: List<AnchorBean?>?, shown: List<AnchorBean?>?): List<AnchorBean?>? {
        if (list == null) {
            return null
        }
        //请求数据去重复
        if (shown != null) {
            val tSet: MutableSet<AnchorBean?> = HashSet(list)
            tSet.removeAll(HashSet(shown))
            return ArrayList(tSet)
        }
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(mEvent: BusEvent?) {
        if (mEvent == null) {
            return
        }
        // Only event code 9015 triggers a refresh; other codes are ignored.
        if (mEvent.code == 9015) {
            viewBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Static entry points that let Java callers run the private counting and the retry action of a
     * given fragment.
     */
    companion object {
        /** Counts the anchors on screen once the reset list has been laid out. */
        @JvmStatic
        fun countShowDataAfterLayout(fragment: FeedFragment, view: RecyclerView) = fragment.countShowData(view)

        /** The empty view's refresh: asks for the first page again. */
        @JvmStatic
        fun onEmptyRetryClick(fragment: FeedFragment, view: View?) {
            fragment.viewBinding.refreshLayout.autoRefresh()
            fragment.viewBinding.stateLayout.showContent()
        }
    }
}
