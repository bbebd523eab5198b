/*
 * Routes a tap to one of many handlers, picked by the integer selector, and casts the stored
 * target to the type that branch expects. Most branches pass the target and the clicked view to a
 * static handler. Selector 1 is handled inline: it reports how long an ad dialog was open, closes
 * the dialog, and finishes its context when that context is an Activity.
 */
package app.ui.clicks

import android.app.Activity
import android.view.View
import com.applovin.impl.mediation.debugger.ui.a.e_2

/**
 * The target must match the type that the selector's branch casts to. A mismatch throws
 * ClassCastException when the view is clicked, not when the listener is built.
 */
class SelectorClickListener(val target: Any, val selector: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any selector outside 0 to 16, negative values included, reaches the else branch, which
        // casts the target to com.vungle.ads.NativeAd.
        when (selector) {
            // Selector 0 only forwards the target and the view to e_2.b.
            0 -> e_2.b(target as e_2, view)
            1 -> {
                val dialog = target as com.cb.basics.AdCloseDialog
                // 广告停留时长（秒）
                val countDownSeconds = (System.currentTimeMillis() - dialog.startTime) / 1000
                // The Long division truncates, so countDown gets whole elapsed seconds. For
                // example, 2999 ms since startTime gives 2.
                dialog.adModel.value.countDown(countDownSeconds)
                // The time is reported before dismiss. The host Activity is finished last, and
                // only when ctx is an Activity; otherwise only the dialog closes.
                dialog.dismiss()
                val scope = dialog.ctx
                if (scope is Activity) scope.finish()
            }
            // This is the one branch whose target is a plain String rather than the handler's own
            // object.
            2 -> com.cb.chat.adapter.ChattingAdapter.startChatMineAuth(view, target as String)
            3 -> com.cb.chat.dialog.NonPayingUserDialog.goRechargeDcim(target as com.cb.chat.dialog.NonPayingUserDialog, view)
            4 -> com.cb.chat.ui.MyFollowAnchorFragment.refresh(target as com.cb.chat.ui.MyFollowAnchorFragment, view)
            5 -> com.cb.homeui.RankActivity.refresh(target as com.cb.homeui.RankActivity, view)
            6 -> com.cb.homeui.anchor.ImgPreviewActivity.handleViewClick(target as com.cb.homeui.anchor.ImgPreviewActivity, view)
            7 -> com.cb.homeui.dialog.LookAdGetVipDialog.onLookAdClick(target as com.cb.homeui.dialog.LookAdGetVipDialog, view)
            8 -> com.cb.loginui.LoginsActivity.onLogoClick(target as com.cb.loginui.LoginsActivity, view)
            9 -> com.cb.mineui.MineReviewFragment.refresh(target as com.cb.mineui.MineReviewFragment, view)
            10 -> com.cb.mineui.activity.InvitedActivity.onBackClick(target as com.cb.mineui.activity.InvitedActivity, view)
            11 -> com.cb.mineui.dialog.InvitationDialog.onInviteClick(target as com.cb.mineui.dialog.InvitationDialog, view)
            12 -> com.cb.programkit.CallGuideDialog.handleClick(target as com.cb.programkit.CallGuideDialog, view)
            13 -> com.cb.storeui.dialog.FirstChargeDialog.onChargeClick(target as com.cb.storeui.dialog.FirstChargeDialog, view)
            14 -> com.cb.storeui.dialog.Package20300Dialog.handleClick(target as com.cb.storeui.dialog.Package20300Dialog, view)
            15 -> com.cb.storeui.dialog.UnLockingAd9002Dialog.handleClick(target as com.cb.storeui.dialog.UnLockingAd9002Dialog, view)
            16 -> com.cb.storeui.dialog.WatchAd8503Dialog.onWatchAdClick(target as com.cb.storeui.dialog.WatchAd8503Dialog, view)
            else -> com.vungle.ads.NativeAd.c(target as com.vungle.ads.NativeAd, view)
        }
    }
}
