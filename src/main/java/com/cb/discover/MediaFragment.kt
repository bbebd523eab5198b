/*
 * Shows a vertical list of host videos that snaps one item at a time and loads further pages on
 * demand. The adapter built in initView drives everything through its listener: reaching the end
 * asks for the next page, and item actions open chat, start a call or show a report dialog. The
 * page counter is shared by the load-more callback and the request, and the video player is paused
 * and resumed with the fragment. A swipe guide is shown only the first time the fragment is
 * opened.
 */
package com.cb.discover

import app.websocket.handler.ResponseObserver

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.cb.base.framework.BasePresenterFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.discover.adapter.MediaAdapter
import com.cb.discover.databinding.FragmentMediaBinding
import com.cb.http.BaseResponse
import com.cb.http.model.AnchorModel
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.CallingServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.net.httpworker.entity.anchor.MediaVideoEntity
import com.net.httpworker.entity.anchor.MediaVideoItem

import videoplayer.VideoPlayerManager

import match.MatchView

import com.alibaba.android.arouter.launcher.ARouter

import storage.KeyValueStore

class MediaFragment : BasePresenterFragment<BaseNoUIPresenter, MatchView>() {

    /**
     * Bound in initViewBinding, which throws if no view is given.
     */
    private lateinit var viewBinding: FragmentMediaBinding
    /**
     * Created in initView; initData and onResume read it, so they need initView to have run first.
     */
    private lateinit var adapter: MediaAdapter
    /**
     * Page of the video list to request next; it starts at 1 and never goes below 1.
     */
    private var page = 1
    /**
     * Built on first use with the fragment's lifecycle.
     */
    private val model by lazy { AnchorModel(lifecycle) }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_media
    }

    override fun createPresenter(): BaseNoUIPresenter? {
        // No presenter is used; requests go through the model directly.
        return null
    }

    override fun initData() {
        adapter.setMediaListener(object : MediaAdapter.MediaListener {
            override fun onAnchorsLoadMore() {
                // The page number is raised before the request, so each load-more asks for the
                // next page; a failure moves it back.
                page++
                getVideoList()
            }

            override fun onAnchorItemShown(mediaVideoItem: MediaVideoItem) {
            }

            override fun onAnchorItemHi(mediaVideoItem: MediaVideoItem) {
                ARouter.getInstance().build("/im/chat/activity")
                    .withString("peerId", mediaVideoItem.id.toString())
                    .navigation()
            }

            override fun onMediaItemCall(mediaVideoItem: MediaVideoItem) {
                CallingServiceProvider.call("main_video", mediaVideoItem.id.toString())
            }

            override fun onMediaItemReport(mediaVideoItem: MediaVideoItem) {
                // Throws if the fragment is no longer attached to an activity.
                AccountServiceProvider.showPreReportDia(activity!!, 1, mediaVideoItem.id.toString() + "")
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar.
        viewBinding.rootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Snapping with a linear manager makes each video fill the screen like a pager.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(viewBinding.recyclerView)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.layoutManager=linearLayoutManager
        adapter = MediaAdapter(context!!, viewBinding.recyclerView)
        viewBinding.recyclerView.adapter=adapter
        // The flag is stored as soon as the guide is shown, so every later opening skips it even
        // if it was never tapped.
        if (KeyValueStore.instance.getBoolean("swipe_card", false)) {
            viewBinding.flGuide.gone()
        } else {
            viewBinding.flGuide.visible()
            KeyValueStore.instance.put(true, "swipe_card")
        }
        viewBinding.flGuide.setOnClickListener {
            viewBinding.flGuide.gone()
            viewBinding.lottieView.cancelAnimation()
        }
    }


    override fun onPause() {
        super.onPause()
        VideoPlayerManager.getInstance().pause()
    }

    private fun getVideoList() {
        // The request uses whatever page value is current, 1 on the first load.
        model.getMediaVideoList(page, object : ResponseObserver<MediaVideoEntity>(null) {
            override fun onSuccess(response: BaseResponse<MediaVideoEntity>?) {
                // The list passed on is null when the response or its data is null.
                adapter.addAll(response?.data?.list)
            }

            override fun onError(e: Throwable?) {
                // A failed later page is asked again at the next load-more.
                if (page > 1) page--
            }
        })
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentMediaBinding.bind(it) }!!
    }

    override fun onResume() {
        super.onResume()
        // The first page is asked while the list is empty; a resume keeps the pages shown.
        if (adapter.itemCount == 0) getVideoList()
        // Playback resumes on each resume, matching the pause in onPause.
        VideoPlayerManager.getInstance().start()
    }

    companion object {
        /** The swipe guide: a tap hides it and stops its animation. */
        @JvmStatic
        fun onGuideClick(fragment: MediaFragment, view: View) {
            // Does the same as the click listener set on the guide in initView.
            fragment.viewBinding.flGuide.gone()
            fragment.viewBinding.lottieView.cancelAnimation()
        }
    }
}
