/*
 * Shows a paged list of anchors from the likeList request inside a pull-to-refresh layout that
 * also has empty and no-network states. The page field is shared state: onRefresh resets it to 1,
 * onLoadMore advances it and requestData sends it. bindData and onFailure read it to decide
 * whether to replace or append the list and whether to end a refresh or a load-more. initData
 * starts the first load through autoRefresh. When the list ends up empty, both gestures are
 * switched off, and only the state layout's retry views turn them back on, through refresh.
 */
package com.cb.chat.ui

import android.os.Bundle
import app.rx.RxSchedulers
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BasePresenterFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.chat.R
import com.cb.chat.adapter.MyFollowAdapter
import com.cb.chat.databinding.FragmentMyFollowBinding
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.anchor.AnchorBean
import match.MatchView
import app.websocket.handler.ResponseObserver
import app.websocket.handler.ProductRequest
import app.rx.transform.LifecycleBindTransformer
import analytics.PageTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyFollowAnchorFragment : BasePresenterFragment<BaseNoUIPresenter?, MatchView>() {

    lateinit var binding: FragmentMyFollowBinding
    private lateinit var adapter: MyFollowAdapter
    /**
     * Counts from 1. While it is 1, a response replaces the list; above 1, a response is appended
     * to it.
     */
    private var page = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_follow
    }

    override fun initViewBinding(contentView: View?) {
        binding = FragmentMyFollowBinding.bind(contentView!!)
    }

    override fun initData() {
        // Starts the first load through the layout's refresh, which the listener set in initView
        // turns into a page-1 request.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = MyFollowAdapter(context)
        binding.recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener { position, anchorBean ->
            val anchor = adapter.list[position]
            val anchorId = anchor.id
            // Opens the anchor page with source "like" and isFromChatting false.
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchorId.toInt())
                .withString("source", "like")
                .withBoolean("isFromChatting", false)
                .navigation()
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request so that requestData asks for the next
                // page; a failure moves it back.
                page++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }
        })
        // The empty view and the no-network view each carry a tv_refresh button wired to the same
        // retry. If a lookup returns null, that button is simply left unwired.
        val noContentView: View? = binding.stateLayout.noContentView
        if (noContentView != null) {
            val refreshTv = noContentView.findViewById<TextView>(R.id.tv_refresh)
            if (refreshTv != null) {
                refreshTv.setOnClickListener { refresh(this, it) }
            }
        }
        val networkView: View? = binding.stateLayout.noNetworkView
        if (networkView != null) {
            val retryView = networkView.findViewById<TextView>(R.id.tv_refresh)
            if (retryView != null) {
                retryView.setOnClickListener { refresh(this, it) }
            }
        }
    }

    private fun requestData() {
        val observer = object : ResponseObserver<LikeVisitorData>(null) {
            override fun onSuccess(response: BaseResponse<LikeVisitorData>?) {
                // A missing response or missing data passes null on to bindData.
                val data = response?.data?.likelist
                bindData(data)
            }

            override fun onFailure(e: Throwable?) {
                // The refresh or load-more ends; a failed later page is asked again at the next
                // load-more.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    page--
                    binding.refreshLayout.finishLoadMore()
                }
                // Example: page 2 fails while 20 items are shown, so page drops back to 1 and the
                // list stays visible with gestures on. A failed first load with nothing shown
                // gives the no-network view and disables both gestures.
                if (adapter.itemCount == 0) {
                    binding.stateLayout.showNetError()
                    binding.refreshLayout.setEnableRefresh(false)
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.stateLayout.showContent()
                    binding.refreshLayout.setEnableRefresh(true)
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }
        }
        val params = ProductRequest()
        // The current page goes out as the request's page parameter.
        params.put(page, "page")
        // The call passes through a transformer bound to this fragment's lifecycle and through the
        // shared scheduler setup before the observer subscribes.
        UserRepo.apiService().likeList(params.build())
            .compose(LifecycleBindTransformer(lifecycle))
            ?.let { RxSchedulers.applySchedulers(it) }
            ?.subscribe(observer as io.reactivex.Observer<Any>)
    }

    private fun bindData(data: List<AnchorBean>?) {
        // A first page clears the old items, so a pull-down replaces the list instead of appending
        // duplicates.
        if (page == 1) {
            adapter.clear()
            adapter.addAll(data)
            binding.refreshLayout.finishRefresh()
        } else {
            adapter.addAll(data)
            binding.refreshLayout.finishLoadMore()
        }
        // An empty result shows the empty view and turns off pull and load-more until refresh
        // re-enables them.
        if (adapter.itemCount == 0) {
            binding.stateLayout.showEmpty()
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.stateLayout.showContent()
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this page as "like_list" each time it resumes.
        PageTracker.trackPage("like_list")
    }

    override fun createPresenter(): BaseNoUIPresenter? {
        // This page has no presenter; its requests go straight to UserRepo.
        return null
    }

    companion object {
        /** The empty and no-network views' retry: gestures back on, then the first page again. */
        @JvmStatic
        fun refresh(fragment: MyFollowAnchorFragment, view: View?) {
            fragment.binding.stateLayout.showContent()
            fragment.binding.refreshLayout.setEnableRefresh(true)
            fragment.binding.refreshLayout.setEnableLoadMore(true)
            fragment.binding.refreshLayout.autoRefresh()
        }
    }
}
