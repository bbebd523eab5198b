/*
 * Shows anchor cards in a vertical pager, playing media only on the page the pager settles on.
 * initData observes the presenter's state, sends successful states to bindSuccessCardState and all
 * others to bindFailCardState, then sends a Refresh intent. Page changes start playback and send
 * LoadMore near the end of the list. The nullable adapter field is shared by state binding,
 * paging, lifecycle callbacks and EventBus handlers. initView registers this fragment on the bus
 * and onDestroyView unregisters it.
 */
package com.cb.discover.video

import android.view.View
import android.animation.Animator
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.framework.BaseBindingFragment
import com.cb.discover.R
import com.cb.discover.databinding.FragmentFeedCardBinding
import com.cb.match.CardPresenter
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.Block
import storage.KeyValueStore
import uistate.CardState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import analytics.PageTracker
import org.greenrobot.eventbus.Subscribe
import event.BusEvent
import uiintent.CardIntent

@Route(path = "/discover/media/fragment")
class FeedCardFragment : BaseBindingFragment<FragmentFeedCardBinding>() {

    /**
     * Every refresh, retry and load-more in this fragment goes through this presenter's
     * processIntent.
     */
    private val viewModel: CardPresenter by viewModels()

    /**
     * Stays null if initView runs without a context; every use is null-safe, so those calls then
     * do nothing.
     */
    private var adapter: CardAnchorAdapter? = null

    /**
     * Only page 1 changes the screen here; an error or loading state for a later page leaves the
     * cards already shown untouched.
     */
    private fun bindFailCardState(state: CardState) {
        if (state.error && state.page == 1) {
            binding.stateLayout.showError()
        } else if (state.isLoading && state.page == 1) {
            binding.stateLayout.showLoading(R.layout.layout_card_anchor_loading)
        }
    }

    /**
     * The presenter's page number decides between reset and append: page 1 replaces the list, and
     * any later page is added after the existing cards.
     */
    private fun bindSuccessCardState(state: CardState) {
        // A successful but empty page 1 clears the list and shows the empty view.
        if (state.isEmpty && state.page == 1) {
            adapter?.clear()
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            if (state.page == 1) {
                adapter?.clear()
                adapter?.addAll(state.items)
                // The swipe guide is shown only the first time cards are loaded
                val showCardGuide = KeyValueStore.instance.getBoolean("card_anchor", true)
                // The stored flag is true when unset and is written false before the guide shows,
                // so the guide appears only while the flag is still unset or true.
                if (showCardGuide) {
                    KeyValueStore.instance.put(false, "card_anchor")
                }
                if (showCardGuide) {
                    binding.cardGuide.show()
                    binding.lavGuide.playAnimation()
                }
            } else {
                adapter?.addAll(state.items)
            }
        }
    }

    private fun requestMoreData(position: Int) {
        // Requests more once the selected page is within 4 of the end. With 20 items, positions 16
        // to 19 trigger it (20 - 16 = 4). It returns early if the adapter is null.
        if ((adapter?.itemCount ?: return) - position <= 4) {
            viewModel.processIntent(CardIntent.LoadMore)
        }
    }

    override fun initData() {
        viewModel.state.observe(this) {
            if (it.success) {
                bindSuccessCardState(it)
            } else {
                bindFailCardState(it)
            }
        }
        // The first load is sent only after the observer is attached.
        viewModel.processIntent(CardIntent.Refresh)
    }

    override fun initView() {
        // The check keeps a repeated initView call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
                .titleBar(binding.clTitle)
                .statusBarDarkFont(true)
                .init()

        adapter = context?.let {
            CardAnchorAdapter(it)
        }
        binding.recyclerView.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        // Keeps up to 50 pages on each side of the current one attached.
        binding.recyclerView.offscreenPageLimit = 50
        binding.recyclerView.adapter = adapter
        binding.stateLayout.setLoadingLayout(R.layout.layout_card_anchor_loading)

        // The empty and no-network views both have a tv_refresh button that re-sends Refresh; if
        // the view or button is missing, no listener is set.
        binding.stateLayout.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener {
            viewModel.processIntent(CardIntent.Refresh)
        }

        binding.stateLayout.noNetworkView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener {
            viewModel.processIntent(CardIntent.Refresh)
        }

        binding.recyclerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i("FeedCardFragment", "onPageSelected position:${position}")
                // After 500 ms the scroll state is checked again, so playback starts only once the
                // pager has settled, not for pages flicked past.
                binding.recyclerView.postDelayed({
                    if (binding.recyclerView.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                        return@postDelayed
                    }
                    // ViewPager2's first child is its internal RecyclerView, which holds the page
                    // holders.
                    val rv = binding.recyclerView.getChildAt(0) as RecyclerView
                    adapter?.stopPlayerForPlaying(rv)
                    // If the selected page has no bound holder yet, nothing starts and no more
                    // data is requested.
                    val holder = if (rv.findViewHolderForAdapterPosition(position) != null) {
                        (rv.findViewHolderForAdapterPosition(position) as SuperViewHolder)
                    } else {
                        return@postDelayed
                    }
                    // If the fragment stopped being resumed during the delay, the holder is paused
                    // rather than started.
                    if (isResumed) {
                        adapter?.startPlayer(position, holder)
                    } else {
                        adapter?.pausePlayer(position, holder)
                    }
                    requestMoreData(position)
                }, 500)
            }
        })

        binding.lavGuide.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The guide is hidden as soon as its animation finishes.
            override fun onAnimationEnd(animation: Animator) {
                binding.cardGuide.hide()
                binding.lavGuide.cancelAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops only when the pager has at least one page view.
        val rv = binding.recyclerView.getChildAt(0) as RecyclerView
        if (rv.getChildAt(0) != null) {
            adapter?.stopPlayerForPlaying(rv)
        }
    }

    /**
     * For code 9015, args[0] is a Block, and the card with its uid is removed when block is true.
     * For code 6226, an Int value of 1 clears the list and reloads. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: BusEvent?) {
        if (event == null) {
            return
        }
        when (event.code) {
            9015 -> {
                val block = event.args!![0] as Block
                if (block.block) {
                    adapter?.removeItem(block.uid.toString())
                }
            }
            6226 -> {
                val code = event.args!![0] as Int?
                if (code != null && code == 1) {
                    adapter?.clear()
                    viewModel.processIntent(CardIntent.Refresh)
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.trackPage("card_list")
        // With no items, or no bound holder for the current page, nothing resumes.
        val count = binding.recyclerView.adapter?.itemCount
        if (count != null && count > 0) {
            val rv = binding.recyclerView.getChildAt(0) as RecyclerView
            val currentItem = binding.recyclerView.currentItem
            val holder = rv.findViewHolderForAdapterPosition(currentItem)
            if (holder != null) {
                adapter?.resumePlayer(currentItem, holder as SuperViewHolder)
            }
        }

    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFeedCardBinding {
        return FragmentFeedCardBinding.inflate(inflater, container, false)
    }

    companion object {
        /** The empty and error views' refresh: the cards load again. */
        @JvmStatic
        fun handleViewClick(fragment: FeedCardFragment, view: View?) = fragment.viewModel.processIntent(CardIntent.Refresh)
    }
}
