/*
 * Runs a profile tab as a fragment. It binds one layout plus three sub-layouts, wires their rows
 * to screens opened by router path or by activity class, and fills the views from data the
 * presenter publishes. The listeners in initView and the observers in initData reach views only
 * through the bindings made in initViewBinding, so without them every call is a quiet no-op.
 * refreshUserInfoUI does most of the drawing and stores cardNum, which the card row passes on
 * later. The companion object repeats several click actions as static helpers that take the
 * fragment explicitly.
 */
package com.cb.mineui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BasePresenterFragment
import com.cb.mine.MinePresenter
import com.cb.mineui.activity.ChatCardActivity
import com.cb.mineui.activity.InvitedActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.activity.TaskListActivity
import com.cb.mineui.databinding.FragmentMineBinding
import com.cb.mineui.databinding.MineChargeLayoutBinding
import com.cb.mineui.databinding.MineFeaturesListLayoutBinding
import com.cb.mineui.databinding.MineUserInfoLayoutBinding
import com.cb.mineui.dialog.AccountDialog
import com.cb.mineui.dialog.BindInvitedCodeDialog
import com.library.common.ext.hide
import com.library.common.ext.show
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.UserData
import account.AccountManager
import app.picker.CallNoticeHelper
import image.ImageLoader
import match.MatchView
import analytics.AnalyticsTracker
import analytics.PageTracker

@Route(path = "/mine/fragment")
class MineFragment : BasePresenterFragment<MinePresenter, MatchView>() {
    /**
     * Each binding stays null until initViewBinding runs, and stays null if it got no view; every
     * use goes through ?. for that reason.
     */
    private var viewBinding: FragmentMineBinding? = null
    private var headerViewBind: MineUserInfoLayoutBinding? = null
    private var mineChargeLayoutBind: MineChargeLayoutBinding? = null
    private var mineFeaturesListLayoutBind: MineFeaturesListLayoutBinding? = null
    /**
     * Created on the first account-info click and reused afterwards, so repeated clicks show the
     * same dialog instance.
     */
    private var accountDialog: AccountDialog? = null

    /**
     * Empty until the first non-null user data arrives; the card row sends whatever value it holds
     * at click time.
     */
    private var cardNum = ""

    /**
     * The three sub-layout bindings are all bound against the same root of the main binding, so
     * the main binding must be made first. A null view leaves all four null.
     */
    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentMineBinding.bind(it) }
        headerViewBind = viewBinding?.let { MineUserInfoLayoutBinding.bind(it.root) }
        mineChargeLayoutBind = viewBinding?.let { MineChargeLayoutBinding.bind(it.root) }
        mineFeaturesListLayoutBind =
            viewBinding?.let { MineFeaturesListLayoutBinding.bind(it.root) }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Registers a click action on each row. Rows that exist as static helpers below behave the
     * same way here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        headerViewBind?.ivEditUser?.setOnClickListener {
            val bundle = Bundle()
            ARouter.getInstance().build("/ugc/profile/activity").with(bundle).navigation()
        }
        headerViewBind?.btnSocialLogin?.setOnClickListener { view ->
            ARouter.getInstance().build("/login/activity").navigation()
        }

        mineChargeLayoutBind?.llDiamond?.setOnClickListener { view ->
            ARouter.getInstance().build("/store/diamonds/activity")
                .withString("source", "coin_store").navigation()
        }
        mineChargeLayoutBind?.llVip?.setOnClickListener { view ->
            ARouter.getInstance().build("/store/vip/activity")
                .withString("source", "vip_store").navigation()
        }

        mineFeaturesListLayoutBind?.rlCustomerService?.setOnClickListener { view ->
            val peerId = ConfigCenter.instance.getOfficeAccount()
            // An empty office account means there is no chat peer to open, so the click does
            // nothing.
            if (peerId.isNotEmpty()) {
                ARouter.getInstance().build("/im/chat/activity")
                    .withString("peerId", peerId).navigation()
            }
        }
        mineFeaturesListLayoutBind?.rlPhone?.setOnClickListener { view ->
            startActivity(Intent(context, PhoneBindingActivity::class.java))
        }
        mineFeaturesListLayoutBind?.rlTask?.setOnClickListener { view ->
            val intent = Intent(context, TaskListActivity::class.java)
            // Starts through the context and not the fragment, so the click is silently ignored
            // when the fragment has no context.
            context?.let { activity ->
                activity.startActivity(intent)
            }
        }
        mineFeaturesListLayoutBind?.rlInvite?.setOnClickListener { view ->
            startActivity(Intent(context, InvitedActivity::class.java))
        }

        mineChargeLayoutBind?.rlMyCard?.setOnClickListener { view ->
            val intent = Intent(context, ChatCardActivity::class.java)
            // Passes the card count as a string under "card_num"; it is empty if user data has not
            // yet loaded.
            intent.putExtra("card_num", cardNum)
            startActivity(intent)
        }

        mineFeaturesListLayoutBind?.rlSetting?.setOnClickListener { view ->
            val intent = Intent(context, SettingActivity::class.java)
            startActivity(intent)
        }
        mineFeaturesListLayoutBind?.rlAccountInfo?.setOnClickListener { view ->
            if (accountDialog == null) {
                // With no context no dialog is built, and the field stays null so the next click
                // tries again.
                accountDialog = if (context == null) null else AccountDialog()
            }
            accountDialog?.doShow(context)
        }
        mineFeaturesListLayoutBind?.rlMyInvite?.setOnClickListener { view ->
            if (mineFeaturesListLayoutBind?.tvMyInvite?.text.isNullOrEmpty()) {
                val bindInvitedCodeDialog = BindInvitedCodeDialog()
                bindInvitedCodeDialog.setBindInviteCodeListener {
                    presenter?.getUserInfo()
                }
                bindInvitedCodeDialog.showDialog(requireContext(), null)
            }
        }

        headerViewBind?.rlLevel?.setOnClickListener { view ->
            startActivity(Intent(context, LevelActivity::class.java))
            AnalyticsTracker.track("click_user_level")
        }
    }

    /**
     * Clamps the level to 0..10 before building a resource name: null or -3 gives 0, 4 stays 4,
     * and 15 becomes 10, which looks up "ic_level_10".
     */
    private fun getLevelImageRes(userLevels: Int?): Int {
        var level = 0
        if (userLevels != null) {
            level = if (userLevels >= 10) {
                10
            } else if (userLevels > 0) {
                userLevels
            } else {
                0
            }
        }
        // Kept as the result when there is no context, because the let block is then skipped.
        var levelRes = R.drawable.ic_level_0
        try {
            context?.resources?.let { resources ->
                levelRes = resources.getIdentifier(
                    "ic_level_$level", "drawable", context?.packageName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return levelRes
    }

    /**
     * Each observer is tied to this fragment's lifecycle, so updates stop arriving once it is
     * destroyed and no manual removal is needed.
     */
    override fun initData() {
        presenter?.userLiveData?.observe(this) { data ->
            Log.i("UserModel", "observeForever:1")
            refreshUserInfoUI(data)
        }
        presenter?.mBindPhoneStatusData?.observe(this) { bindPhoneStatus ->
            mineFeaturesListLayoutBind?.rlPhone?.visibility =
                if (bindPhoneStatus.is_show_entrance) View.VISIBLE else View.GONE
            val phoneNumber = bindPhoneStatus.phone_num
            if (phoneNumber != null) {
                if (phoneNumber.isEmpty()) {
                    mineFeaturesListLayoutBind?.tvPhoneNum?.hide()
                } else {
                    mineFeaturesListLayoutBind?.tvPhoneNum?.show()
                    mineFeaturesListLayoutBind?.tvPhoneNum?.text = phoneNumber
                }
            } else {
                mineFeaturesListLayoutBind?.tvPhoneNum?.hide()
            }
        }
        presenter?.bindInviteCodeData?.observe(this) { result ->
            if (result) {
                AnalyticsTracker.trackEvent(
                    "invite_code_binding_result",
                    hashMapOf("result" to "success")
                )
                CallNoticeHelper.getInstance().showNotice(0, getString(R.string.str_bind_success))
            }
        }
        presenter?.bindInviteCodeErrorCode?.observe(this) { errorCode ->
            CallNoticeHelper.getInstance().showNotice(0, getString(R.string.str_bind_fail))
            AnalyticsTracker.trackEvent("invite_code_binding_result", hashMapOf(
                "result" to "fail",
                "reason" to errorCode,
            ))
        }
    }

    /**
     * Draws the header, the charge block and the feature list from one user snapshot. It also
     * updates cardNum as a side effect.
     */
    private fun refreshUserInfoUI(data: UserData?) {
        Log.i("UserModel", "refreshUserInfoUI:1")
        val loginType = AccountManager.getInstance().getLoginType()
        if (loginType == 4) {
            headerViewBind?.btnSocialLogin?.visibility = View.GONE
            headerViewBind?.rlLevel?.visibility = View.GONE
        } else {
            if (AccountManager.getInstance().prefs.getInt("login_type", 0) == 7) {
                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            } else {
                headerViewBind?.btnSocialLogin?.visibility = View.GONE
            }
            headerViewBind?.rlLevel?.visibility = View.VISIBLE
            headerViewBind?.ivEditUser?.visibility = View.VISIBLE
        }
        Log.i("UserModel", "refreshUserInfoUI:2")
        // With no server data, the header falls back to the name, id and avatar held by
        // AccountManager and returns early. The charge block and feature rows keep whatever they
        // showed before.
        if (data == null) {
            headerViewBind?.tvUserName?.text = AccountManager.getInstance().getUserName()
            headerViewBind?.tvUserId?.text = String.format(
                getString(R.string.str_id), AccountManager.getInstance().getUserId()
            )
            //need load avatar
            val avatar: String = AccountManager.getInstance().getAvatar()
            ImageLoader.loadAvatar(this@MineFragment.context, avatar, headerViewBind?.ivUserAvatar)
            return
        }
        Log.i("UserModel", "refreshUserInfoUI:" + data.diamonds)
        val userData = data.user
        headerViewBind?.tvUserName?.text = userData?.nickname
        headerViewBind?.tvUserId?.text = String.format(
            getString(R.string.str_id), userData?.id.toString()
        )
        // The diamond label text is built here in code and is not taken from string resources.
        mineChargeLayoutBind?.tvMyCoins?.text = "My diamonds:" + data.diamonds
        cardNum = data.card_num.toString()

        mineFeaturesListLayoutBind?.tvRedDot?.visibility =
            if (data.isTask_redpoint) View.VISIBLE else View.GONE
        mineFeaturesListLayoutBind?.tvInviteIncome?.text = data.invited_income.toString()
        // Any non-zero invite_switch shows the invite row; only 0 hides it.
        mineFeaturesListLayoutBind?.rlInvite?.visibility =
            if (data.invite_switch != 0) View.VISIBLE else View.GONE

        // A non-empty avatar_verify takes priority over avatar.
        val avatar = if (TextUtils.isEmpty(userData?.avatar_verify)) {
            userData?.avatar
        } else userData?.avatar_verify
        if (data.isDisplayInviteCode) {
            mineFeaturesListLayoutBind?.rlMyInvite?.show()
        } else {
            mineFeaturesListLayoutBind?.rlMyInvite?.hide()
        }
        mineFeaturesListLayoutBind?.tvMyInvite?.text = data.invite_code.toString()
        ImageLoader.loadAvatar(this@MineFragment.context, avatar, headerViewBind?.ivUserAvatar)

        //vip
        val tvExDes = mineChargeLayoutBind?.tvExDes
        // VIP state 1 shows the lifetime text, and state 2 shows the expiry text followed by
        // vip_expire_at. State 3 and every other value, including a missing user, fall back to the
        // become-VIP prompt.
        if (userData?.vip_state == 3) {
            tvExDes?.text = getString(R.string.str_become_vip)
        } else if (userData?.vip_state == 2) {
            tvExDes?.text = getString(R.string.str_expiration_data) + userData.vip_expire_at
        } else if (userData?.vip_state == 1) {
            tvExDes?.text = getString(R.string.str_life_vip)
        } else {
            tvExDes?.text = getString(R.string.str_become_vip)
        }

        //level
        val userLevelsInfo = data.user_levels_info
        val levelImageRes = getLevelImageRes(userLevelsInfo?.user_levels)
        headerViewBind?.ivLevel?.setImageResource(levelImageRes)
        // When the card row is visible, the VIP block takes the narrower background so both fit;
        // otherwise it takes the large one.
        if (data.isIs_card_flag) {
            mineChargeLayoutBind?.rlMyCard?.show()
            mineChargeLayoutBind?.llVip?.setBackgroundResource(R.drawable.bg_my_vip)
        } else {
            mineChargeLayoutBind?.rlMyCard?.hide()
            mineChargeLayoutBind?.llVip?.setBackgroundResource(R.drawable.bg_my_vip_large)
        }
    }

    override fun createPresenter(): MinePresenter? {
        return initPresenter(MinePresenter::class.java)
    }

    override fun onResume() {
        // Restarts the presenter only when user data has already been delivered once. It then
        // sends the page-view analytics each time the tab resumes.
        super.onResume()
        // Back from a page it opened (profile, phone): the tab shows what changed there.
        if (presenter?.userLiveData?.value != null) presenter?.start()
        AnalyticsTracker.track("my_page")
        PageTracker.trackPage("me")
    }

    override fun onPause() {
        super.onPause()
        // Reports how long the page stayed visible, using the base fragment's getStayDuration,
        // every time the fragment pauses.
        val map = mutableMapOf<String, Any>()
        map.put("stay_duration", getStayDuration())
        AnalyticsTracker.trackEvent("left_my_page", map)
    }

    /**
     * Annotated with JvmStatic so each helper can be called from Java as a static method. The view
     * parameter is accepted but none of the helpers read it.
     */
    companion object {
        @JvmStatic
        fun openSettings(fragment: MineFragment, view: View?) =
            fragment.startActivity(Intent(fragment.context, SettingActivity::class.java))

        @JvmStatic
        fun openInvited(fragment: MineFragment, view: View?) =
            fragment.startActivity(Intent(fragment.context, InvitedActivity::class.java))

        @JvmStatic
        fun showAccountDialog(fragment: MineFragment, view: View?) {
            // Shares the fragment's accountDialog field with the row click listener, so both paths
            // reuse one dialog.
            if (fragment.accountDialog == null) {
                fragment.accountDialog = if (fragment.context == null) null else AccountDialog()
            }
            fragment.accountDialog?.doShow(fragment.context)
        }

        @JvmStatic
        fun showBindInviteCodeDialog(fragment: MineFragment, view: View?) {
            // Applies the same rule as the in-fragment listener: the dialog opens only while no
            // invite code is shown. It needs an attached fragment, because requireContext throws
            // otherwise.
            if (fragment.mineFeaturesListLayoutBind?.tvMyInvite?.text.isNullOrEmpty()) {
                val bindInvitedCodeDialog = BindInvitedCodeDialog()
                bindInvitedCodeDialog.setBindInviteCodeListener {
                    fragment.presenter?.getUserInfo()
                }
                bindInvitedCodeDialog.showDialog(fragment.requireContext(), null)
            }
        }

        @JvmStatic
        fun openPhoneBinding(fragment: MineFragment, view: View?) {
            fragment.startActivity(Intent(fragment.context, PhoneBindingActivity::class.java))
        }

        @JvmStatic
        fun openLevel(fragment: MineFragment, view: View?) {
            fragment.startActivity(Intent(fragment.context, LevelActivity::class.java))
            // Sends the same click_user_level event as the level row listener.
            AnalyticsTracker.track("click_user_level")
        }

        /** Task: the task list. */
        @JvmStatic
        fun openTaskList(fragment: MineFragment, view: View?) {
            // Like the rlTask listener, this does nothing when the fragment has no context.
            val intent = Intent(fragment.context, TaskListActivity::class.java)
            fragment.context?.startActivity(intent)
        }
    }
}
