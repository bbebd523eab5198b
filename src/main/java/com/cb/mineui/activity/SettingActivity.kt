/*
 * Builds the settings screen, which routes row taps to companion-object handlers and shows or
 * hides rows based on account state. Some handlers open a web page or router path directly. Others
 * forward to this activity's private methods for dialogs, logout, sharing and screen launches. The
 * message top-up preference lives in the StatusManager prefs under "message_top_up", defaulting to
 * true. Both the switch and the image toggle write that key, and setSwitchStateUI re-reads it to
 * keep the label and both widgets in step. viewBinding must be bound in initViewBinding before
 * initView runs, because initView calls setSwitchStateUI, which reads it.
 */
package com.cb.mineui.activity

import account.AccountManager
import account.LanguageSettings
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.picker.privacyPolicyUrl
import app.picker.termsUrl
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R
import com.cb.mineui.databinding.ActivitySettingBinding
import com.cb.mineui.dialog.AccountCancelDialog
import com.cb.mineui.dialog.RateAppDialog
import com.cb.router.provider.AccountServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.user.StatusManager
import config.ApiConfig
import util.AppInfo
import web.WebLauncher
import java.util.Locale

/**
 * 设置界面
 */
class SettingActivity : BaseActivity() {
    /**
     * Assigned in initViewBinding; touching it before then throws an uninitialized-property
     * exception.
     */
    private lateinit var viewBinding: ActivitySettingBinding
    /**
     * Created on the first rate tap and reused for later taps.
     */
    private var rateAppDialog: RateAppDialog? = null

    override val layoutResId: Int
        get() = R.layout.activity_setting

    override fun initViewBinding(rootView: View) {
        viewBinding = ActivitySettingBinding.bind(rootView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.settings)
        // Syncs the widgets before initData attaches listeners, so this first programmatic
        // setChecked reaches no listener.
        setSwitchStateUI()
    }

    override fun initData() {
        viewBinding.rlPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        viewBinding.rlTermsService.setOnClickListener { onTermsClick(it) }
        viewBinding.rlOptions.setOnClickListener { onOptionsClick(it) }
        viewBinding.rlLanguage.setOnClickListener { onLanguageClick(this, it) }
        viewBinding.rlRateApp.setOnClickListener { onRateAppClick(this, it) }
        viewBinding.logout.setOnClickListener { onLogoutClick(this, it) }
        viewBinding.rlAccountCancel.setOnClickListener { onAccountCancelClick(this, it) }
        viewBinding.rlBlacklist.setOnClickListener { onBlacklistClick(it) }
        viewBinding.rlFavLanguage.setOnClickListener { onFavLanguageClick(it) }
        viewBinding.topSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onTopSwitchChanged(buttonView, isChecked)
        }
        viewBinding.ivTopSwitch.setOnClickListener { onTopSwitchClick(this, it) }
        // The rate row is hidden only when the user type equals 4.
        viewBinding.rlRateApp.setVisibility(if (AccountManager.getInstance().getUserType() != 4) View.VISIBLE else View.GONE)

        viewBinding.rlAbout.setOnClickListener { onAboutClick(this, it) }
        viewBinding.rlSecurity.setOnClickListener { onSecurityClick(it) }
        viewBinding.rlShare.setOnClickListener { onShareClick(this, it) }

        // A missing key reads as 0, which hides the account-cancel row; only a stored value of 5
        // shows it.
        val loginType = AccountManager.getInstance().prefs.getInt("login_type", 0)
        if (loginType == 5) {
            viewBinding.rlAccountCancel.setVisibility(View.VISIBLE)
        } else {
            viewBinding.rlAccountCancel.setVisibility(View.GONE)
        }

        // Restricted accounts lose the security, share, language and message top-up rows; every
        // other account sees all four.
        if (AccountManager.getInstance().isRestricted()) {
            viewBinding.rlSecurity.setVisibility(View.GONE)
            viewBinding.rlShare.setVisibility(View.GONE)
            viewBinding.rlLanguage.setVisibility(View.GONE)
            viewBinding.messageTopUp.setVisibility(View.GONE)
        } else {
            viewBinding.rlSecurity.setVisibility(View.VISIBLE)
            viewBinding.rlShare.setVisibility(View.VISIBLE)
            viewBinding.rlLanguage.setVisibility(View.VISIBLE)
            viewBinding.messageTopUp.setVisibility(View.VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the favourite language's name in its own language, so "fr" becomes "français".
        // This runs on every resume, so the label refreshes when the user comes back from another
        // screen.
        val isoCode = LanguageSettings.instance.getFavLanguage()
        val locale = Locale(isoCode)
        val languageName = locale.getDisplayLanguage(locale)
        viewBinding.favLanguageTv.setText(languageName)
        // Each tracker is null-checked, so a missing tracker skips only its own page-view event.
        AnalyticsTracker.thinkingAnalytics?.track("setting_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("setting_page", null)
    }


    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    private fun onTopSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The isPressed guard ignores changes made in code, such as setSwitchStateUI setting
        // isChecked, so only a real touch writes the preference.
        if (buttonView.isPressed) {
            StatusManager.getInstance().prefs.putBoolean("message_top_up", isChecked)
            setSwitchStateUI()
        }
    }


    /**
     * 设置消息置顶开关状态
     */
    private fun toggleTopSwitch(view: View) {
        // Flips the toggle and stores the new value; for example, selected true becomes false,
        // which stores false and makes setSwitchStateUI show the close text and uncheck topSwitch.
        val target = !view.isSelected
        view.isSelected = target
        StatusManager.getInstance().prefs.putBoolean("message_top_up", target)
        setSwitchStateUI()
    }

    private fun setSwitchStateUI() {
        val isChecked =
            StatusManager.getInstance().prefs.getBoolean("message_top_up", true)
        // The same stored value drives the label text, the switch and the image toggle's selected
        // state.
        val stringRes = if (isChecked) R.string.open else R.string.close
        viewBinding.switchStatusTv.setText(stringRes)
        viewBinding.topSwitch.isChecked = isChecked
        viewBinding.ivTopSwitch.isSelected = isChecked
    }

    /**
     * 打开关于
     */
    private fun openAbout(v: View?) {
        val intent = Intent(this@SettingActivity, AboutActivity::class.java)
        startActivity(intent)
    }

    private fun openLanguage(v: View?) {
        val intent = Intent(this@SettingActivity, LanguageActivity::class.java)
        startActivity(intent)
    }

    /**
     * 显示评分提示
     */
    private fun showRateAppDialog() {
        if (rateAppDialog == null) {
            rateAppDialog = RateAppDialog()
        }
        // Passes null as the second argument; the same dialog instance is shown on every tap.
        rateAppDialog?.showDialog(this@SettingActivity, null)
    }

    /**
     * 退出登录
     */
    private fun logout(v: View?) {
        AccountServiceProvider.logout(this)
    }

    /**
     * 展示注销账号对话框
     */
    private fun showAccountCancelDialog() {
        // Unlike the rate dialog, a fresh instance is built on each tap.
        val accountCancelDialog = AccountCancelDialog()
        accountCancelDialog.showDialog(this@SettingActivity, null)
    }


    private fun shareApp(v: View?) {
        shareToGp()
        AnalyticsTracker.thinkingAnalytics?.track("click_share_app", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click_share_app", null)
    }


    private fun shareToGp() {
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.setType("text/plain")
        // The shared text is the share base URL plus the saved per-user link; when no link is
        // stored, the text is the base URL alone.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            ApiConfig.shareBaseUrl + AccountManager.getInstance().prefs.getString(
                "user_share_link",
                ""
            )
        )
        val toShareTitle = "Share To"
        val chooser = Intent.createChooser(shareIntent, toShareTitle)
        // Any exception from launching the chooser is printed and swallowed, so the settings
        // screen stays open.
        try {
            startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The handlers that take the activity reach its private members, which companion functions are
     * allowed to do.
     */
    companion object {
        fun onPrivacyPolicyClick(view: View?) {
            WebLauncher.openUrl(privacyPolicyUrl(), true)
        }

        fun onTermsClick(view: View?) {
            WebLauncher.openUrl(termsUrl(), true)
        }

        fun onOptionsClick(view: View?) {
            val lan = LanguageSettings.instance.getAppLanguage()
            val id = AccountManager.getInstance().getUserId()
            val sourceType = AccountManager.getInstance().getSourceType()
            // Sends the app language, user id, source type and campaign to the form as query
            // parameters.
            val url =
                "https://s.showcrm.com/FORM_ID?utm_source=" + lan + "&utm_content=" + id + "&utm_medium=" + sourceType + "&utm_campaign=" + AppInfo.getCampaign()
            WebLauncher.openUrl(url, true)
        }

        fun onFavLanguageClick(view: View?) {
            // Opens the favourite-language route with type 2 and a null "data" list.
            ARouter.getInstance()
            .build("/langu/fav/activity")
                .withInt("type", 2)
                .withParcelableArrayList("data", null)
                .navigation()
        }

        fun onBlacklistClick(view: View?) {
            val bundle = Bundle()
            // Navigates with an empty bundle, so the blacklist screen receives no extras.
            ARouter.getInstance()
            .build("/black/list/activity").with(bundle).navigation()
        }

        fun onSecurityClick(view: View?) {
            val url = ApiConfig.webBaseUrl + "/new_h5/#/safe_center"
            // Loads the safety-center page of the web base URL inside the app's web route, with
            // both boolean flags set to true.
            ARouter.getInstance()
            .build("/web/activity").withString("webUrl", url).withBoolean("loadMethod", true)
                .withBoolean("isCustomer", true).navigation()
        }

        /**
         * 处理评分点击事件
         */
        fun onRateAppClick(activity: SettingActivity, v: View?) {
            activity.showRateAppDialog()
        }

        fun onAboutClick(activity: SettingActivity, v: View?) {
            activity.openAbout(v)
        }

        fun onAccountCancelClick(activity: SettingActivity, v: View?) {
            activity.showAccountCancelDialog()
        }

        fun onTopSwitchClick(activity: SettingActivity, v: View?) {
            // Non-null assertion: a null view throws here before the toggle runs.
            activity.toggleTopSwitch(v!!)
        }

        /**
         * 退出登录
         */
        fun onLogoutClick(activity: SettingActivity, v: View?) {
            activity.logout(v)
        }

        /**
         * 分享
         */
        @JvmStatic
        fun onShareClick(activity: SettingActivity, v: View?) {
            activity.shareApp(v)
        }

        fun onLanguageClick(activity: SettingActivity, v: View?) {
            activity.openLanguage(v)
        }

        /** The terms of service. */
        @JvmStatic
        fun openTermsOfService(view: View?) = onTermsClick(view)
    }
}
