/*
 * Shows the anchor feed in a two-column grid with pull-to-refresh and load-more. Data requests go
 * to the grandparent FeedParentFragment. Results come back through onFeedData or
 * onFeedDataNetError, which append to the adapter and switch the state layout between content,
 * empty and network-error screens. A user refresh clears the list before it asks for data, so the
 * next page replaces the old items instead of following them. A bus event with code 9015 triggers
 * a refresh without a loading indicator, and resume and pause send page analytics.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.transfer.ColorUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cb.base.framework.BasePresenterFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.homeui.databinding.FragmentFeedReviewBinding
import com.cb.router.provider.MainServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.Banner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import match.MatchView
import feed.FeedPageView
import analytics.AnalyticsTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import event.BusEvent

/**
 * Shows the feed as a two-column grid. Data arrives through the FeedPageView callbacks, and
 * requests go to the enclosing FeedParentFragment.
 */
class FeedReviewFragment : BasePresenterFragment<BaseNoUIPresenter, MatchView>(), FeedPageView,
    OnRefreshLoadMoreListener {

    private lateinit var viewBinding: FragmentFeedReviewBinding

    /**
     * Created lazily on first access, which happens when initView attaches it to the RecyclerView.
     */
    private val adapter: FeedReviewDataAdapter by lazy { FeedReviewDataAdapter(context) }

    override fun createPresenter(): BaseNoUIPresenter? {
        return null
    }

    override fun initViewBinding(view: View?) {
        viewBinding = FragmentFeedReviewBinding.bind(view!!)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed_review
    }

    override fun initView(savedInstanceState: Bundle?) {
        MainServiceProvider.setReviewMainBgColor(
            ColorUtils.getColor(activity, R.color.color_review_main_bg)
        )
        setNeedEventBus(true)

        // A span count of 2 puts two anchors on each row.
        val gridLayoutManager = GridLayoutManager(context, 2)

        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {

    }

    override fun onFeedData(page: Int, showNoUserTip: Boolean, list: List<AnchorBean?>?) {
        // Both indicators are stopped whatever started the request, and the page number is not
        // used. addAll only appends, so replacing the list depends on an earlier clear. For
        // example, a refresh clears the list, and a returned list of 20 then leaves exactly 20
        // items.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        adapter.addAll(list)

        if (showNoUserTip) {
            viewBinding.noUserTv.visibility = View.VISIBLE
            // The tip hides itself after 3000 ms.
            viewBinding.noUserTv.postDelayed({
                viewBinding.noUserTv.visibility = View.GONE
            }, 3000)
        } else {
            viewBinding.noUserTv.visibility = View.GONE
        }

        // An empty result after any append shows the empty screen. onEmptyView also clears the
        // adapter.
        if (getRealCount() <= 0) {
            onEmptyView()
        } else {
            viewBinding.stateLayout.showContent()
        }
    }

    override fun onFeedDataNetError(page: Int) {
        // On a network error, items already shown stay visible; the error screen appears only when
        // the list is empty.
        if (adapter.getItemCount() <= 0) {
            onNetError()
        } else {
            viewBinding.stateLayout.showContent()
        }
    }

    override fun onShowBanner(banner: BannerSwitchData) {

    }

    override fun onShowBannerList(bannerList: MutableList<Banner>?) {

    }

    //rv_view的空布局显示
    private fun onEmptyView() {
        adapter.clear()
        viewBinding.stateLayout.showEmpty()
        val noContentView = viewBinding.stateLayout.getNoContentView()
        // The retry listener is set again each time the screen is shown, and it replaces any
        // earlier listener on the same view.
        noContentView?.findViewById<TextView>(R.id.tv_refresh)
            ?.setOnClickListener(View.OnClickListener {
                requestData(true, true)
                viewBinding.stateLayout.showContent()
            })
    }

    //rv_view的网络错误显示
    private fun onNetError() {
        adapter.clear()
        viewBinding.stateLayout.showNetError()
        val noContentView: View? = viewBinding.stateLayout.getNoContentView()
        noContentView?.findViewById<TextView>(R.id.tv_refresh)
            ?.setOnClickListener(View.OnClickListener {
                requestData(true, true)
                viewBinding.stateLayout.showContent()
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The list is cleared first and the content view is restored, so an old empty or error
        // screen goes away while the new data loads.
        onRequestRefreshAnim()
        requestData(true, true)
        viewBinding.stateLayout.showContent()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more does not clear, so the next page is appended after the current items.
        requestData(false, true)
    }

    private fun requestData(isRefresh: Boolean, isShowLoading: Boolean) {
        // The request goes two fragment levels up. If that ancestor is not a FeedParentFragment,
        // the request is dropped and no result callback follows.
        val fragment = parentFragment?.parentFragment
        if (fragment is FeedParentFragment) {
            fragment.requestData(isRefresh, isShowLoading)
        }
    }

    private fun getRealCount(): Int {
        return adapter.getItemCount();
    }

    override fun onRequestRefreshAnim() {
        adapter.clear()
    }

    /**
     * Delivered on the main thread, so the handler can touch views. Null events and every code
     * other than 9015 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(eventBean: BusEvent?) {
        if (null == eventBean) return
        if (eventBean.code == 9015) {
            requestData(true, false)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Each tracker is nullable, and a null tracker skips its event.
        AnalyticsTracker.thinkingAnalytics?.track("anchor_list_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("anchor_list_page", null)
    }

    override fun onPause() {
        super.onPause()
        val map = mutableMapOf<String, Any>()
        // stayDuration is sent under the stay_duration key with the leave-page event.
        map["stay_duration"] = stayDuration
        AnalyticsTracker.trackPage("left_anchor_list_page", map)
    }


    companion object {
        @JvmStatic
        fun onEmptyViewRetry(fragment: FeedReviewFragment, view: View?) {
            fragment.requestData(true, true)
            fragment.viewBinding.stateLayout.showContent()
        }

        @JvmStatic
        fun hideNoUserTip(fragment: FeedReviewFragment) {
            // Hides the no-user tip at once, before its 3000 ms timer runs out.
            fragment.viewBinding.noUserTv.visibility = View.GONE
        }
    }
}
