/*
 * Hosts three pages (ConversationFragment, MyFollowAnchorFragment, FriendFragment) in a ViewPager2
 * that a MagicIndicator tab strip drives. initViewBinding stores the binding that initView and
 * initData then read. initView builds the tab titles and navigator and forwards pager scrolls to
 * the indicator. initData fills the page list and attaches the adapter. Tab order in the titles
 * array must match mFragments, because TabTitleAdapter maps a tab index straight to a pager
 * position and the clear-history button looks up index 0.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.FragmentPagerAdapter
import com.cb.base.basics.BaseFragment
import com.cb.chat.R
import com.cb.chat.databinding.FragmentMessageBinding
import com.cb.http.model.CommonModel
import com.gyf.immersionbar.ImmersionBar
import indicator.MagicIndicatorPageCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/im/chat/fragment")
class MessageFragment : BaseFragment() {

    var viewBinding: FragmentMessageBinding? = null
    /**
     * Pages in tab order: 0 conversations, 1 MyFollowAnchorFragment, 2 FriendFragment. Both the
     * pager adapter and the clear-history button index into this list.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val commonModel: CommonModel by lazy { CommonModel(lifecycle) }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_message
    }

    override fun initData() {
        mFragments.add(ConversationFragment())
        mFragments.add(MyFollowAnchorFragment())
        mFragments.add(FriendFragment())
        val pagerAdapter = FragmentPagerAdapter(this, mFragments)
        viewBinding?.viewPager2?.adapter = pagerAdapter
        // Swiping is off, so the page changes only when a title is tapped in TabTitleAdapter.
        viewBinding?.viewPager2?.isUserInputEnabled = false
        // Keeping every page offscreen means switching tabs never recreates a page or reloads its
        // list.
        // The like-me row and the intimacy page still ask again each time they come back on screen.
        viewBinding?.viewPager2?.offscreenPageLimit = mFragments.size
        // Keeps the indicator's selected tab in step with the pager, alongside the scroll callback
        // registered in initView.
        viewBinding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding?.magicIndicator?.onPageSelected(position)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.coordinatorLayout?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Three titles, one for each page, in mFragments order.
        val titles = arrayOf(context?.getString(R.string.str_message),
            "Following", context?.getString(R.string.str_intimacy))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = TabTitleAdapter(titles, this)
        viewBinding?.magicIndicator?.navigator = commonNavigator
        val indicator = viewBinding?.magicIndicator
        viewBinding?.viewPager2!!.registerOnPageChangeCallback(MagicIndicatorPageCallback(indicator))
        viewBinding?.clearHistoryBtn?.setOnClickListener {
            // Only the ConversationFragment at index 0 has the clear-history dialog. The type
            // check makes the tap do nothing if another page sits there.
            if (mFragments.isNotEmpty()) {
                val fragment = mFragments.get(0)
                if (fragment is ConversationFragment) {
                    fragment.showMoreDialog()
                }
            }
        }
    }

    override fun initViewBinding(contentView: View) {
        viewBinding = FragmentMessageBinding.bind(contentView)
    }

}
