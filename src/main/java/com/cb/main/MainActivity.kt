/*
 * The four tab pages are fragments looked up by ARouter path, chosen by review mode, and hosted in
 * a ViewPager2 that only the bottom bar moves. Creation connects the websocket, signals ON_CREATE
 * to OnMainInit, registers for conversation changes and fetches the app config. onDestroy removes
 * the listener and signals ON_DESTROY. Each conversation callback and each onResume counts the
 * total unread again, and setUnreadCount shows that count on the messages tab's badge.
 */
package com.cb.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import app.websocket.handler.ResponseObserver
import com.cb.home.OnMainInit
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.main.databinding.ActivityMainBinding
import com.cb.main.databinding.MainBottomLayoutBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.websocket.WebscoketManager
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.UpgradeBean
import dialogmanager.ActivityController
import entity.Conversation
import listener.ConversationListener

/** The main screen: home, cards, messages and mine, one page each, switched by the bottom bar. */
class MainActivity : AppCompatActivity(), ActivityController, ConversationListener {
    lateinit var binding: ActivityMainBinding
    lateinit var bottomBinding: MainBottomLayoutBinding

    private val tabs by lazy {
        listOf(bottomBinding.lottieViewHome, bottomBinding.lottieViewCard, bottomBinding.lottieViewMessage, bottomBinding.lottieViewMine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lazy tabs list reads bottomBinding, so selectTab must not run before this line.
        bottomBinding = MainBottomLayoutBinding.inflate(layoutInflater, binding.rootLayout)
        // Review mode is read once here, so the page list stays fixed for this activity; a change
        // needs a new MainActivity.
        val mine = if (AccountManager.getInstance().isReviewMode()) "/mine/review/fragment" else "/mine/fragment"
        // Review accounts get the match tab in place of the video cards.
        val cards = if (AccountManager.getInstance().isReviewMode()) "/match/fragment" else "/discover/media/fragment"
        // The order is the tab index: 0 home, 1 cards, 2 messages, 3 mine, matching the
        // companion's click handlers.
        val pages = listOf("/feed/fragment", cards, "/im/chat/fragment", mine)
        // With swiping off, pages change only through selectTab.
        binding.viewPager.isUserInputEnabled = false
        // A tab's page is made when the tab is first chosen and kept after.
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(pages.size)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            /** A page whose fragment has no route yet stays empty. */
            override fun createFragment(position: Int): Fragment =
                ARouter.getInstance().build(pages[position]).navigation() as? Fragment ?: Fragment()
        }
        bottomBinding.lottieViewHome.setOnClickListener { onHomeTabClick(this, it) }
        bottomBinding.lottieViewCard.setOnClickListener { onCardTabClick(this, it) }
        bottomBinding.lottieViewMessage.setOnClickListener { onMessageTabClick(this, it) }
        bottomBinding.lottieViewMine.setOnClickListener { onMineTabClick(this, it) }
        // Starting on home also builds the lazy tabs list and marks the home tab selected.
        selectTab(0)
        WebscoketManager.connect()
        // OnMainInit listeners learn here that the main screen exists; onDestroy sends the
        // matching ON_DESTROY.
        OnMainInit.dispatch(LifeEvent.ON_CREATE)
        // Added here and removed in onDestroy, so the listener lasts exactly as long as the
        // activity.
        IMCore.getService(ConversationService::class.java).addConversationListener(this)
        UserRepo.getConfig(lifecycle, object : ResponseObserver<UpgradeBean>(lifecycle) {
            /** Keeps the config's links and accounts; a link asks for an upgrade, which the upgrade dialog offers. */
            override fun onSuccess(response: BaseResponse<UpgradeBean>?) {
                // A reply without data stores nothing and shows no dialog.
                val config = response?.data ?: return
                // Only fields present in the config overwrite kept values; a null one leaves the
                // earlier value.
                config.office_account?.let { ConfigCenter.instance.sPrefsUtil.putString("office_account", it) }
                config.whats_app_url?.let { ConfigCenter.instance.sPrefsUtil.putString("whats_app_url", it) }
                // The share link goes to the account's prefs, not the config store used for the
                // two values above.
                config.user_share_link?.let { AccountManager.getInstance().prefs.putString("user_share_link", it) }
                // Any non-empty link_url opens the upgrade dialog.
                if (!config.link_url.isNullOrEmpty()) UpgradeDialog().showDialog(this@MainActivity, null)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Counting again on each resume picks up changes made while this screen was in the
        // background.
        refreshUnreadCount()
    }

    /** Asks for the messages badge's count; a change in any conversation, or its messages read, asks again. */
    private fun refreshUnreadCount() = IMCore.getService(ConversationService::class.java).queryTotalUnreadCount(::setUnreadCount)

    /**
     * Each of these callbacks ignores which conversation changed and counts the total again.
     */
    override fun onConversationChange(conversation: Conversation) = refreshUnreadCount()

    override fun onConversationRemove(peerId: String?) = refreshUnreadCount()

    override fun onDeleteConversation(conversations: List<Conversation>?) = refreshUnreadCount()

    override fun onUnreadCountChange(peerId: String?) = refreshUnreadCount()

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so the service stops calling back into a
        // destroyed activity.
        IMCore.getService(ConversationService::class.java).removeConversationListener(this)
        OnMainInit.dispatch(LifeEvent.ON_DESTROY)
        super.onDestroy()
    }

    fun selectTab(index: Int) {
        // Passing false switches pages without the scroll animation.
        binding.viewPager.setCurrentItem(index, false)
        // Exactly one tab ends up selected, e.g. index 2 selects the message tab and clears the
        // other three.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    /** The messages badge: hidden at 0, "99+" past 99. */
    fun setUnreadCount(count: Int) {
        // For 0 the badge is hidden; its text is still set below.
        bottomBinding.tvNewMessageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        // For example, 150 shows 99+ and 42 shows 42.
        bottomBinding.tvNewMessageCount.text = if (count > 99) "99+" else count.toString()
    }

    fun setReviewMainBgColor(color: Int) {
        // rootLayout holds both the pager and the bottom bar.
        binding.rootLayout.setBackgroundColor(color)
    }

    fun setReviewMainBgRes(res: Int) {
        binding.rootLayout.setBackgroundResource(res)
    }

    companion object {
        @JvmStatic
        fun onHomeTabClick(activity: MainActivity, view: View) = activity.selectTab(0)

        /** The cards tab. */
        @JvmStatic
        fun onCardTabClick(activity: MainActivity, view: View) = activity.selectTab(1)

        @JvmStatic
        fun onMessageTabClick(activity: MainActivity, view: View) = activity.selectTab(2)

        @JvmStatic
        fun onMineTabClick(activity: MainActivity, view: View) = activity.selectTab(3)
    }
}
