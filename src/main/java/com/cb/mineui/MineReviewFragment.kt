/*
 * Shows the signed-in account's avatar, name, ID, coins and level, and routes taps on the page's
 * rows to other screens, dialogs or a share sheet. The presenter's user LiveData drives
 * `refreshUserInfoUI`. A null emission falls back to values cached in `AccountManager`. Every view
 * access goes through the nullable `viewBinding`, so listeners and updates do nothing until
 * `initViewBinding` has bound the root view. Page views, exits, level taps and share taps are also
 * reported to the analytics trackers.
 */
package com.cb.mineui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.framework.BasePresenterFragment
import com.cb.mine.MinePresenter
import com.cb.mineui.activity.AboutActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.databinding.FragmentMineReviewBinding
import com.cb.mineui.dialog.AccountDialog
import com.library.common.ext.visible
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.UserBean
import com.net.httpworker.entity.UserData
import router.Router
import config.ShareConfig
import account.AccountManager
import imageoptions.ImageOptions
import image.ImageLoader
import match.MatchView
import analytics.AnalyticsTracker

/**
 * 我的 Tab 页面
 */
@Route(path = "/mine/review/fragment")
class MineReviewFragment : BasePresenterFragment<MinePresenter, MatchView>() {

    /**
     * Stays null until `initViewBinding` binds it. Each later use is null-safe, so an unbound
     * fragment silently skips UI work.
     */
    private var viewBinding: FragmentMineReviewBinding? = null
    /**
     * Built lazily on the first account-row tap and reused after that.
     */
    private var accountDialog: AccountDialog? = null

    /**
     * Holds the card count from the most recent non-null user data, as text. It is written only in
     * `refreshUserInfoUI`.
     */
    private var cardNum = ""

    override fun getLayoutResId() = R.layout.fragment_mine_review

    override fun initData() {
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        // Each emission, including null, is passed on to `refreshUserInfoUI`.
        presenter?.getUserLiveData()?.observe(this, { user ->
            Log.i("UserModel", "observeForever:1")
            refreshUserInfoUI(user)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Avatar and edit icon both open the profile. The profile, login, coin-store and chat
        // handlers live in the companion.
        viewBinding?.ivUserAvatar?.setOnClickListener {
            navigateToProfile(it)
        }

        viewBinding?.ivMyEdit?.setOnClickListener {
            navigateToProfile(it)
        }

        viewBinding?.btnSocialLogin?.setOnClickListener {
            navigateToLogin(it)
        }

        viewBinding?.llLevel?.setOnClickListener {
            trackAndOpenLevel(it)
        }

        viewBinding?.rlCoin?.setOnClickListener {
            navigateToDiamondStore(it)
        }

        viewBinding?.rlCustomerService?.setOnClickListener {
            navigateToChat(it)
        }

        viewBinding?.rlAbout?.setOnClickListener {
            navigateToAbout(it)
        }

        viewBinding?.rlSetting?.setOnClickListener {
            navigateToSetting(it)
        }

        viewBinding?.rlAccountInfo?.setOnClickListener {
            showAccountDialogImpl(it)
        }

        viewBinding?.rlMyShare?.setOnClickListener {
            shareAppAndTrack(it)
        }
    }

    private fun shareToGp() {
        // The shared text is `ShareConfig.shareText` joined with the stored `user_share_link`, or
        // with an empty string when that key is absent. NEW_TASK lets the intent start from a
        // non-activity context.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, ShareConfig.shareText + AccountManager.instance().prefs.getString("user_share_link", ""))
        }
        val shareIntent = Intent.createChooser(intent, "Share To")
        // An exception from `startActivity`, such as no app handling the chooser, is printed
        // rather than thrown.
        try {
            context?.startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 根据登录方式与用户数据刷新头像、昵称、ID、金币和等级
     */
    private fun refreshUserInfoUI(userData: UserData?) {
        Log.i("UserModel", "refreshUserInfoUI:1")
        val loginType = AccountManager.instance().loginType()
        // Login type 4 hides the login button and the level row and reveals the share row. Any
        // other type shows the level icon and hides the login button.
        if (loginType == 4) {
            viewBinding?.btnSocialLogin?.visibility = View.INVISIBLE
            viewBinding?.llLevel?.visibility = View.GONE
            viewBinding?.rlMyShare?.visible()
        } else {
            viewBinding?.ivLevel?.visibility = View.VISIBLE
            if (AccountManager.instance().prefs.getInt("login_type", 0) == 7) {
                viewBinding?.btnSocialLogin?.visibility = View.INVISIBLE
            } else {
                viewBinding?.btnSocialLogin?.visibility = View.INVISIBLE
            }
        }
        Log.i("UserModel", "refreshUserInfoUI:2")


        // Without user data, the nickname, ID (formatted through `str_id`) and avatar come from
        // `AccountManager`. Coins and level keep their old values because of the early return.
        if (userData == null) {
            viewBinding?.tvUserName?.text = AccountManager.instance().nickname()
            viewBinding?.tvUserId?.text = String.format(getString(R.string.str_id), AccountManager.instance().userId())
            val avatarUrl = AccountManager.instance().avatarUrl()

            // Default options are replaced with a fresh `ImageOptions` before the load. The Glide
            // call is wrapped so that a failure only prints a stack trace.
            ImageLoader.defaultOptions = ImageOptions.create()
            context?.let { context ->
                viewBinding?.ivUserAvatar?.let {
                    try {
                        if (ImageLoader.defaultOptions == null) {
                            Glide.with(context).load(avatarUrl).into(it)
                        } else {
                            Glide.with(context).load(avatarUrl).apply(ImageLoader.defaultOptions!!).into(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return
        }

        Log.i("UserModel", "refreshUserInfoUI:" + userData.getDiamonds())
        val userBean: UserBean = userData.getUser()

        // The avatar awaiting verification wins when it is non-empty; otherwise the current avatar
        // is used.
        val avatarUrl = if (!TextUtils.isEmpty(userBean.getAvatar_verify())) {
            userBean.getAvatar_verify()
        } else {
            userBean.getAvatar()
        }

        ImageLoader.defaultOptions = ImageOptions.create()
        context?.let { context ->
            viewBinding?.ivUserAvatar?.let { view ->
                try {
                    if (ImageLoader.defaultOptions == null) {
                        Glide.with(context).load(avatarUrl).into(view)
                    } else {
                        Glide.with(context).load(avatarUrl).apply(ImageLoader.defaultOptions!!).into(view)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        viewBinding?.tvUserName?.text = userBean.getNickname()
        // Unlike the null-data path, the ID gets a literal "ID:" prefix here instead of the
        // `str_id` format.
        viewBinding?.tvUserId?.text = "ID:" + userBean.getId()
        viewBinding?.tvCoin?.text = "My Coins: " + userData.getDiamonds()

        cardNum = userData.getCard_num().toString()

        if (userBean.getVip_state() != 3) {
            if (userBean.getVip_state() == 2) {
                String.format(
                    getString(R.string.str_vip_user_uper_tips),
                    userBean.getVip_expire_at()
                )
            } else {
                userBean.getVip_state()
            }
        }

        // If the data has no level info, the method returns and the level icon keeps whatever it
        // showed before.
        val userLevelInfo = userData.getUser_levels_info() ?: return


        viewBinding?.ivLevel?.setImageResource(
            getLevelImageRes(userLevelInfo.getUser_levels())
        )


    }

    // Clamps the level to 0..10 and resolves the matching ic_level_N drawable
    private fun getLevelImageRes(userLevels: Int?): Int {
        // Example: 15 becomes 10 and resolves "ic_level_10"; −2 or null gives 0; 7 gives
        // "ic_level_7". A null context yields `ic_level_0`. `getIdentifier` returns 0 when no
        // drawable has that name.
        var level = 0

        userLevels?.let {
            level = if (it >= 10) 10 else if (it > 0) it else 0
        }

        return try {
            context?.let {
                it.resources.getIdentifier("ic_level_$level", "drawable", it.packageName)
            } ?: R.drawable.ic_level_0
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    override fun initViewBinding(view: View?) {
        // Binds to the already inflated root. A null view leaves `viewBinding` null.
        viewBinding = view?.let { FragmentMineReviewBinding.bind(it) }
    }

    override fun createPresenter(): MinePresenter? {
        return initPresenter(MinePresenter::class.java)
    }

    override fun onPause() {
        // Reports `left_my_page` with `stayDuration`, which comes from the base class.
        super.onPause()
        val params = LinkedHashMap<String, Any>()
        params["stay_duration"] = stayDuration
        AnalyticsTracker.trackEvent("left_my_page", params)
    }

    override fun onResume() {
        super.onResume()
        // Each tracker is nullable, so an absent SDK is simply skipped.
        AnalyticsTracker.thinkingSdk?.track("my_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("my_page", null)
    }

    private fun trackAndOpenLevel(view: View) {
        // Opens the level screen first, then logs the tap to both trackers.
        startActivity(Intent(context, LevelActivity::class.java))
        AnalyticsTracker.thinkingSdk?.track("click_user_level", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click_user_level", null)
    }

    private fun navigateToAbout(view: View) {
        startActivity(Intent(context, AboutActivity::class.java))
    }

    private fun navigateToSetting(view: View) {
        startActivity(Intent(context, SettingActivity::class.java))
    }

    private fun showAccountDialogImpl(view: View) {
        // When `context` is null no dialog is created and nothing is shown. The next tap tries
        // again.
        if (accountDialog == null) {
            accountDialog = context?.let { AccountDialog() }
        }
        accountDialog?.doShow(context)
    }

    private fun shareAppAndTrack(view: View) {
        // Shares first, then tracks the share tap.
        shareToGp()
        AnalyticsTracker.thinkingSdk?.track("click_share_app", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click_share_app", null)
    }

    companion object {
        /** Asks for the account's info again. */
        @JvmStatic
        fun refresh(fragment: MineReviewFragment, view: View?) {
            // The `view` argument is ignored.
            fragment.presenter?.getUserInfo()
        }

        @JvmStatic
        fun showAccountDialog(fragment: MineReviewFragment, view: View) = fragment.showAccountDialogImpl(view)

        @JvmStatic
        fun shareApp(fragment: MineReviewFragment, view: View?) = fragment.shareToGp()

        @JvmStatic
        private fun navigateToProfile(view: View) {
            // `Router.instance()` runs before routing, and its result is not used. The profile
            // route gets an empty Bundle.
            Router.instance()
            Router.route("/ugc/profile/activity")
                .with(Bundle())
                .navigation()
        }

        @JvmStatic
        private fun navigateToLogin(view: View) {
            Router.instance()
            Router.route("/login/activity").navigation()
        }

        @JvmStatic
        private fun navigateToDiamondStore(view: View) {
            Router.instance()
            // Tags the store visit with source "coin_store".
            Router.route("/store/diamonds/activity")
                .withString("source", "coin_store")
                .navigation()
        }

        @JvmStatic
        private fun navigateToChat(view: View) {
            // The chat peer is the official account ID taken from `ConfigCenter`.
            val businessId = ConfigCenter.getInstance().getOfficeAccount()
            Router.instance()
            Router.route("/im/chat/activity")
                .withString("peerId", businessId)
                .navigation()
        }

        /** The avatar: the account's profile. */
        @JvmStatic
        fun openProfile(view: View) = navigateToProfile(view)

        /** Customer service: the chat with the official account. */
        @JvmStatic
        fun openCustomerService(view: View) = navigateToChat(view)
    }
}
