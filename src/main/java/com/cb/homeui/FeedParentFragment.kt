/*
 * Hosts the home feed screen: a horizontal country strip and an end-side drawer list both choose a
 * country code, and that code drives the anchor-list and banner requests made through
 * FeedPresenter. Results that the presenter reports back through FeedView are forwarded to the
 * first child of the embedded NavHostFragment, but only when it is added and is a FeedPageView.
 * The first non-empty language list fills both adapters, sets the code and loads page 1. A daily
 * box dialog opens automatically at most once, tracked by a stored preference flag, and otherwise
 * on tap. Enter and leave analytics events follow onResume, onPause and country changes.
 */
package com.cb.homeui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import analytics.PageTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BasePresenterFragment
import com.cb.home.presenter.FeedPresenter
import com.cb.homeui.adapter.CountryAdapter
import com.cb.homeui.adapter.PopupCountryAdapter
import com.cb.homeui.databinding.FragmentFeedParentBinding
import com.cb.homeui.dialog.CountryFilterPopupA
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.ConstellationServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.sign.IDayBoxCallback
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.onClick
import com.library.common.ext.setup
import com.library.common.ext.show
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.HomeMatchData
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.Banner
import ui.FeedView
import dialogmanager.ActivityController
import dialogmanager.ActivityControllerRegistry
import feed.FeedPageView
import app.websocket.handler.ResponseObserver
import app.route.DialogRouter
import account.AccountManager
import user.UserPreferences
import java.util.LinkedHashMap

@Route(path = "/feed/fragment")
class FeedParentFragment : BasePresenterFragment<FeedPresenter, FeedView>(), FeedView {
    lateinit var viewBinding: FragmentFeedParentBinding

    /**
     * Lazy, so it must not be read before initViewBinding has set viewBinding; the lateinit
     * property would throw otherwise.
     */
    private val navHostFragment by lazy {
        viewBinding.fragmentContainerView.getFragment() as NavHostFragment
    }

    /**
     * Starts as "ALL" until onLanguageList replaces it; a drawer click whose bean is null sets it
     * to null.
     */
    private var countryCode: String? = "ALL"

    /**
     * Current page of the anchor list, changed only inside requestData's posted block: a refresh
     * resets it to 1, and each later load adds one (1 → 2 → 3).
     */
    private var page = 1
    private var countryAdapter: CountryAdapter? = null

    /**
     * Becomes true once a non-empty language list has arrived, and only then does onResume request
     * the banner switch.
     */
    private var hasLanguage = false

    private val userModel: UserModel by lazy {
        UserModel(lifecycle)
    }

    private val popupCountryAdapter: PopupCountryAdapter by lazy {
        PopupCountryAdapter(activity)
    }

    private var popup: CountryFilterPopupA? = null

    /**
     * Asks the user model with argument 1 and opens the match screen only when the response
     * reports success; the context check drops results that arrive after the fragment is detached,
     * and failures are ignored.
     */
    private fun hasProcessMatch() {
        userModel.checkProcessMatch(1, object : ResponseObserver<Any?>(null) {
            override fun onSuccess(response: BaseResponse<Any?>?) {
                if (context == null) return
                if (response != null && response.isSuccess) {
                    ConstellationServiceProvider.openMatchActivity(requireContext())
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    private fun showDayBoxDialog() {
        val totalSeconds = presenter?.totalSeconds

        // A null leftSeconds means the box config is not loaded yet, so the config is requested
        // and no dialog is shown this time.
        val leftSeconds = presenter?.leftSeconds ?: run {
            presenter?.refreshDayBoxConfig()
            return
        }

        // The second argument is true when no time is left, for example leftSeconds 0 gives true
        // and 30 gives false.
        SignServiceProvider.showDayBoxDialog(activity?.window?.decorView as ViewGroup?, leftSeconds <= 0, leftSeconds, totalSeconds, presenter?.turntableConfig, object : IDayBoxCallback {
            override fun onRefreshDayBoxConfig() {
                presenter?.refreshDayBoxConfig()
                // The cast requires the hosting activity to implement ActivityController, or it
                // throws ClassCastException.
                ActivityControllerRegistry.getInstance().unregister(requireActivity() as ActivityController)
                ActivityControllerRegistry.getInstance().release()
            }
        })
    }

    /**
     * Tracks entering the anchor list page.
     * @param listName    the selected list (country code), empty when null
     */
    private fun trackEnterEvent(listName: String?) {
        val map = LinkedHashMap<String, String>()
        map.put("list_name", listName ?: "")
        AnalyticsTracker.track("anchor_list_page", map)
    }

    /**
     * Tracks leaving the anchor list page together with the stay duration.
     * @param listName is the same as [.trackEnterEvent]
     */
    private fun trackLeaveEvent(listName: String?) {
        // LinkedHashMap keeps insertion order, so stay_duration is sent before list_name.
        val map = LinkedHashMap<String, Any?>()
        map.put("stay_duration", stayDuration)
        map.put("list_name", listName ?: "")
        AnalyticsTracker.track("left_anchor_list_page", map)
    }

    fun getBannerList() {
        presenter?.getBannerList()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed_parent
    }

    /**
     * In review mode the top bar and country strip are hidden and the feed switches to the review
     * destination; navigate throws when the current destination has no such action, and that
     * exception is swallowed.
     */
    override fun initData() {
        if (AccountManager.getInstance().isReviewMode()) {
            viewBinding.topLayout.hide()
            viewBinding.cslCountry.hide()
            // in review mode, go straight to the review feed
            val navController = NavHostFragment.findNavController(navHostFragment)
            try {
                navController.navigate(R.id.action_feedFragment_to_feedReviewFragment, null, null)
            } catch (e: Exception) {
            }
        }
        Log.i("FeedParentFragment", "navHostFragment:$navHostFragment")
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!AccountManager.getInstance().isReviewMode())
            // Pads the content by the status bar height so it sits below the bar; review mode
            // skips this padding.
            viewBinding.coordinatorLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        val countryLayoutManager = LinearLayoutManager(context)
        countryLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.countryRecyclerview.layoutManager = countryLayoutManager
        countryAdapter = CountryAdapter(context)

        viewBinding.countryRecyclerview.adapter = countryAdapter

        //popup list
        viewBinding.drawerLayout.setScrimColor(resources.getColor(R.color.black_translate_80))
        viewBinding.drawerRecyclerview.setup(
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
            popupCountryAdapter, false
        )

        viewBinding.appNameTv.setOnClickListener { }
        viewBinding.ivHomeBox.setOnClickListener {
            // Both analytics events are sent before the review-mode check, so a tap is counted
            // even when no dialog opens.
            AnalyticsTracker.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click_daily_box", null)

            if (AccountManager.getInstance().isReviewMode()) return@setOnClickListener
            showDayBoxDialog()
        }

        viewBinding.ivFilter.setOnClickListener { onOpenDrawerClick(this, it) }

        viewBinding.waitMatchView.onClick { hasProcessMatch() }

        // A strip click sets the code, tracks entry, mirrors the selection in the drawer and
        // reloads page 1 with a loading indicator; fragments[0] throws if the nav host has no
        // child fragment yet.
        countryAdapter?.setOnItemClickListener { which, beanCountry ->
            beanCountry?.let {
                countryCode = it.code
                trackEnterEvent(countryCode)
                popupCountryAdapter.updateSelectIndex(it.code)
                requestData(true, true)
                val feedFragment = navHostFragment.childFragmentManager.fragments[0]
                if (feedFragment is FeedPageView) {
                    feedFragment.onRequestRefreshAnim()
                }
            }
        }

        // Same as a strip click but without the refresh animation, and it closes the drawer
        // afterwards.
        popupCountryAdapter.setOnItemClickListener { which, beanCountry ->
            countryCode = beanCountry?.code
            countryAdapter?.updateSelectIndex(beanCountry?.code)
            trackEnterEvent(countryCode)
            requestData(true, true)
            viewBinding.drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    override fun initViewBinding(view: View?) {
        viewBinding = FragmentFeedParentBinding.bind(view!!)
    }

    override fun onAblumTips() {
        val context = requireContext()
        AccountServiceProvider.showAlbumTipDialog(context, object : AlbumTipBtnCallback {
            override fun onCancel(view: View) {
                activity?.finish()
            }

            override fun onConfirm(view: View) {
                presenter?.doOnResume()
            }
        })
    }

    override fun onAnchorList(isRefresh: Boolean, list: MutableList<AnchorBean>?, isRecommend: Boolean) {
        // isRefresh is not passed on; the child learns whether this is the first page from the
        // current page value.
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if(fragment!=null && fragment.isAdded && fragment is FeedPageView) {
                fragment.onFeedData(
                    this.page,
                    isRecommend,
                    list
                )
        }
    }

    override fun onAnchorNetError() {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if(fragment!=null && fragment.isAdded && fragment is FeedPageView) {
            fragment.onFeedDataNetError(this.page)
        }
    }

    override fun onBannerListLoaded(list: MutableList<Banner>?) {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if(fragment!=null && fragment.isAdded && fragment is FeedPageView) {
            fragment.onShowBannerList(list)
        }
    }

    override fun onBannerSwitch(data: BannerSwitchData) {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if(fragment!=null && fragment.isAdded && fragment is FeedPageView) {
            fragment.onShowBanner(data)
        }

        // The wait-match view is shown and fed only when match data exists with its switch on;
        // otherwise it is hidden and stopped.
        val matchData: HomeMatchData? = data.match_data
        if (matchData != null && matchData.match_switch) {
            viewBinding.waitMatchView.show()
            viewBinding.waitMatchView.loadData(matchData)
        } else {
            viewBinding.waitMatchView.hide()
            viewBinding.waitMatchView.stop()
        }
    }

    override fun onDayBoxConfig(hasCache: Boolean, hintText: String?) {
        // With a cached box the label shows the "receive" string, otherwise the hint text from the
        // presenter.
        val string = if (hasCache) {
            context?.getString(R.string.receive)
        } else hintText

        viewBinding.tvHomeBox.text = string
        // The flag is stored before the dialog opens, so the automatic dialog appears only once
        // per stored preferences; review accounts never get it.
        if (!UserPreferences.instance.storage.get("day_box_show", false) && !AccountManager.getInstance().isReviewMode()) {
            UserPreferences.instance.storage.put("day_box_show", true)
            showDayBoxDialog()
        }
    }

    /**
     * Removes the store and day box UI that outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        StoreServiceProvider.delete()
        SignServiceProvider.dismissDayBoxDialog()
    }

    override fun onLabelList(list: MutableList<HomeLabel>?) {
    }

    override fun onLanguageList(
        selectLanguage: String,
        selectList: List<CountryBean?>?,
        list: MutableList<CountryBean>?
    ) {
        // A null or empty list keeps the current code and still loads page 1, without the loading
        // indicator.
        if (list == null || list.isEmpty()) {
            requestData(true, false)
            return
        }

        this.hasLanguage = true
        this.countryCode = selectLanguage

        countryAdapter?.addAll(list)
        countryAdapter?.updateSelectIndex(selectLanguage)

        popupCountryAdapter.clear()
        popupCountryAdapter.addAll(list)
        popupCountryAdapter.updateSelectIndex(selectLanguage)

        // selectLanguage is a non-null String assigned just above, so this !! cannot fail here.
        presenter?.getBannerSwitch(countryCode!!)

        requestData(true, false)

        // The popup is created only while a context is available.
        this.popup = context?.let { CountryFilterPopupA() }
        this.popup?.setData(list)
    }

    override fun onLikeResult(id: String?, liked: Boolean, count: Int) {
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        // Only a FeedFragment child receives like updates; the count is not used.
        if (fragment is FeedFragment && fragment.isAdded) fragment.adapter?.setLiked(id, liked)
    }

    override fun onMyRole(role: Int) {
        // The role value is ignored; visibility depends only on review mode, and INVISIBLE keeps
        // the views' layout space.
        if (AccountManager.getInstance().isReviewMode()) {
            viewBinding.ivHomeBox.setVisibility(View.INVISIBLE)
            viewBinding.tvHomeBox.setVisibility(View.INVISIBLE)
        } else {
            viewBinding.ivHomeBox.setVisibility(View.VISIBLE)
            viewBinding.tvHomeBox.setVisibility(View.VISIBLE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the enter event in onResume so each visible period is reported with the same
        // list name.
        this.trackLeaveEvent(this.countryCode)
    }

    override fun onResume() {
        super.onResume()
        this.trackEnterEvent(this.countryCode)
        presenter?.refreshDayBoxConfig()

        presenter?.getBannerList()
        if (hasLanguage) {
            presenter?.getBannerSwitch(countryCode!!)
        }

        PageTracker.trackPage("anchor_list")
    }

    override fun onSayHi(data: SayHiData?, hasChatBox: Boolean) {
        if (activity != null) {
            // Shown only while attached to an activity; the data and hasChatBox arguments are not
            // used, and the dialog id is fixed.
            DialogRouter.showDialog("8603", null)
        }
    }

    override fun createPresenter(): FeedPresenter? {
        return initPresenter(FeedPresenter::class.java)
    }

    fun requestData(isRefresh: Boolean, isShowLoading: Boolean) {
        // Posting defers the page change and the request to the root view's message queue, so
        // countryCode is read when the block runs; two non-refresh calls after a refresh request
        // pages 2 and then 3.
        viewBinding.root.post {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            presenter?.getAnchorList(page, countryCode, isShowLoading, 0)
        }
    }

    companion object {
        /** The filter button: the language drawer opens at the end side. */
        @JvmStatic
        fun onOpenDrawerClick(fragment: FeedParentFragment, view: View) =
            fragment.viewBinding.drawerLayout.openDrawer(GravityCompat.END)

        /** The day box: tracked, then opened (not for review accounts). */
        @JvmStatic
        fun onDayBoxClick(fragment: FeedParentFragment, view: View) {
            AnalyticsTracker.thinkingAnalytics?.track("click_daily_box", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click_daily_box", null)
            // Same order as the day box click listener: tracked first, then skipped for review
            // accounts.
            if (AccountManager.getInstance().isReviewMode()) return
            fragment.showDayBoxDialog()
        }
    }
}
