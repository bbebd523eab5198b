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

    /**
     * The cast for each case must match the target's type, or this throws ClassCastException.
     */
    override fun onClick(view: View) {
        // Any caseIndex outside 0..21 falls through to the VideoFinishActivity branch.
        when (caseIndex) {
            0 -> { val t = target as a_2; a_2.f(t, view) }
            // This a_2 is fully qualified because a different a_2 is imported in this file.
            1 -> { val t = target as com.applovin.impl.mediation.debugger.ui.testmode.a_2; com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(t, view) }
            2 -> { val t = target as DoNotDisturbDialog; DoNotDisturbDialog.onConfirmClick(t, view) }
            3 -> {
                val t = target as MessageInApp
                // The chat opens only when a conversation is set. Its targetId may still be null
                // and is passed on unchanged.
                if (t.conversation != null) {
                    val conversation = t.conversation
                    ChattingActivity.start(view.getContext(), conversation?.targetId)
                }
            }
            4 -> { val t = target as ChattingActivity; ChattingActivity.onMoreClick(t, view) }
            5 -> { val t = target as WhoLikeMeActivity; WhoLikeMeActivity.onBackClick(t, view) }
            6 -> { val t = target as MatchSuccessActivity; MatchSuccessActivity.onHiClick(t, view) }
            7 -> { val t = target as MatchSuccessNewDialog; MatchSuccessNewDialog.onCallClick(t, view) }
            8 -> { val t = target as FeedFragment; FeedFragment.onEmptyRetryClick(t, view) }
            9 -> { val t = target as AnchorProfileActivity; AnchorProfileActivity.onCallClick(t, view) }
            // The view is not passed on, so this click only triggers loadAdForCoins.
            10 -> { val t = target as DayBoxDialog; DayBoxDialog.loadAdForCoins(t) }
            // The target is a MainGiftPackage even though the handler belongs to GiftPackage.
            11 -> { val t = target as MainGiftPackage; GiftPackage.onPackageClick(t, view) }
            12 -> { val t = target as MineFragment; MineFragment.openPhoneBinding(t, view) }
            13 -> { val t = target as EditProfileActivity; EditProfileActivity.onBackClick(t, view) }
            14 -> { val t = target as SettingActivity; SettingActivity.onAboutClick(t, view) }
            15 -> { val t = target as ProfileAlbumAdapter; ProfileAlbumAdapter.onAddClick(t, view) }
            16 -> { val t = target as ShareInvitedDialog; ShareInvitedDialog.onShareClick(t, view) }
            17 -> { val t = target as LeavePayDialog; LeavePayDialog.onConfirmClick(t, view) }
            18 -> { val t = target as PrivateMediaDialog; PrivateMediaDialog.onCloseClick(t, view) }
            19 -> { val t = target as VipChargeDialog; VipChargeDialog.onCloseClick(t, view) }
            20 -> { val t = target as VipPurchaseActivity; VipPurchaseActivity.onBackClick(t, view) }
            // This case calls a method on the holder instance, not a static handler.
            21 -> { val t = target as CallActivity.CallingHolder; t.showKeyboard() }
            else -> { val t = target as VideoFinishActivity; VideoFinishActivity.onCloseClick(t, view) }
        }
    }
}
