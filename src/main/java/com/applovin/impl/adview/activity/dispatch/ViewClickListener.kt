/*
 * One click listener class serves many screens: each instance stores a target and an index, and
 * onClick forwards the click to that index's handler, usually a method on the target's class that
 * takes the target and the clicked view. The twenty-three branches cover dialogs, activities,
 * fragments and an adapter, and a few of them ignore the view. The index and target type must
 * agree, because the cast happens only when the click arrives.
 */
package com.applovin.impl.adview.activity.dispatch

import android.view.View
import com.applovin.impl.adview.activity.dispatch.a_2
import com.cb.chat.dialog.DoNotDisturbDialog
import com.cb.chat.notification.MessageInApp
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.WhoLikeMeActivity
import com.cb.discover.MatchSuccessActivity
import com.cb.discover.dialog.MatchSuccessNewDialog
import com.cb.homeui.FeedFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.main.GiftPackage
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.EditProfileActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.adapter.ProfileAlbumAdapter
import com.cb.mineui.dialog.ShareInvitedDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PrivateMediaDialog
import com.cb.storeui.dialog.VipChargeDialog
import com.cb.storeui.vip.VipPurchaseActivity
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.VideoFinishActivity
import com.net.httpworker.entity.common.MainGiftPackage

// Routes a click to the handler selected by caseIndex, passing the bound target.
class ViewClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any index other than 0 to 21 goes to the video finish close handler, so a wrong index
        // shows up as a ClassCastException on click rather than being ignored.
        when (caseIndex) {
            // Cases 0 and 1 use two different a_2 classes, the one imported from this package and
            // the one in the test-mode debugger package, so the fully qualified name on the next
            // line must stay.
            0 -> a_2.f(target as a_2, view)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
            2 -> DoNotDisturbDialog.onConfirmClick(target as DoNotDisturbDialog, view)
            // Opens the chat screen for the message's conversation using the clicked view's
            // context; a message with no conversation ignores the click.
            3 -> {
                val t = target as MessageInApp
                if (t.conversation != null) {
                    val conversation = t.conversation
                    ChattingActivity.start(view.getContext(), conversation?.targetId)
                }
            }
            4 -> ChattingActivity.onMoreClick(target as ChattingActivity, view)
            5 -> WhoLikeMeActivity.onBackClick(target as WhoLikeMeActivity, view)
            6 -> MatchSuccessActivity.onHiClick(target as MatchSuccessActivity, view)
            7 -> MatchSuccessNewDialog.onCallClick(target as MatchSuccessNewDialog, view)
            8 -> FeedFragment.onEmptyRetryClick(target as FeedFragment, view)
            9 -> AnchorProfileActivity.onCallClick(target as AnchorProfileActivity, view)
            // This handler takes only the dialog, and the clicked view is not passed.
            10 -> DayBoxDialog.loadAdForCoins(target as DayBoxDialog)
            // The handler lives on GiftPackage, but the target must be a MainGiftPackage entity.
            11 -> GiftPackage.onPackageClick(target as MainGiftPackage, view)
            12 -> MineFragment.openPhoneBinding(target as MineFragment, view)
            13 -> EditProfileActivity.onBackClick(target as EditProfileActivity, view)
            14 -> SettingActivity.onAboutClick(target as SettingActivity, view)
            15 -> ProfileAlbumAdapter.onAddClick(target as ProfileAlbumAdapter, view)
            16 -> ShareInvitedDialog.onShareClick(target as ShareInvitedDialog, view)
            17 -> LeavePayDialog.onConfirmClick(target as LeavePayDialog, view)
            18 -> PrivateMediaDialog.onCloseClick(target as PrivateMediaDialog, view)
            19 -> VipChargeDialog.onCloseClick(target as VipChargeDialog, view)
            20 -> VipPurchaseActivity.onBackClick(target as VipPurchaseActivity, view)
            // The holder's showKeyboard takes no view, and the final branch below catches every
            // remaining index.
            21 -> (target as CallActivity.CallingHolder).showKeyboard()
            else -> VideoFinishActivity.onCloseClick(target as VideoFinishActivity, view)
        }
    }
}
