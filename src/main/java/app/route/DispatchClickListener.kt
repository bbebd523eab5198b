package app.route

import android.view.View
import com.cb.basics.AppAlertDialog
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.adapter.HistoryRecordAdapter
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.ConversationFragment
import com.cb.discover.MatchHistoryActivity
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.gamekit.GameNewWebActivity
import com.cb.homeui.RankFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.SuperLikeDialog
import com.cb.mineui.MineFragment
import com.cb.mineui.MineReviewFragment
import com.cb.mineui.activity.InvitedActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.storeui.card.PaymentCardDialog
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.pay.NewWebPayActivity
import com.cb.videocall.activity.CallActivity
import com.cb.yx.YxListActivity

/**
 * Each action code from 0 to 20 expects one target type, and a mismatched target throws
 * ClassCastException on click. Any other code, negative ones included, treats target as
 * YxListActivity. The numbers are positional, so the builder and this table must agree.
 */
class DispatchClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val app = target as AppAlertDialog
                AppAlertDialog.onConfirmClick(app, v)
            }
            1 -> {
                val cha = target as ChattingAdapter
                ChattingAdapter.onItemClick(cha, v)
            }
            2 -> {
                val hist = target as HistoryRecordAdapter
                HistoryRecordAdapter.onItemClick(hist, v)
            }
            3 -> {
                val chatt = target as ChattingActivity
                ChattingActivity.onSendClick(chatt, v)
            }
            4 -> {
                val conv = target as ConversationFragment
                ConversationFragment.onCloseNotificationClick(conv, v)
            }
            5 -> {
                val matc = target as MatchHistoryActivity
                MatchHistoryActivity.onRefreshClick(matc, v)
            }
            6 -> {
                val matc = target as MatchSuccessDialog
                MatchSuccessDialog.onCloseClick(matc, v)
            }
            7 -> {
                val game = target as GameNewWebActivity
                GameNewWebActivity.onBackClick(game, v)
            }
            8 -> {
                val rank = target as RankFragment
                RankFragment.onTabClick(rank, v)
            }
            9 -> {
                val anch = target as AnchorProfileActivity
                AnchorProfileActivity.onReportClick(anch, v)
            }
            10 -> {
                val supe = target as SuperLikeDialog
                SuperLikeDialog.onConfirmClick(supe, v)
            }
            11 -> {
                val mine = target as MineFragment
                MineFragment.showBindInviteCodeDialog(mine, v)
            }
            12 -> {
                val mine = target as MineReviewFragment
                MineReviewFragment.shareApp(mine, v)
            }
            13 -> {
                val invi = target as InvitedActivity
                InvitedActivity.onShareClick(invi, v)
            }
            14 -> {
                val prof = target as ProfileActivity
                ProfileActivity.onEditClick(prof, v)
            }
            15 -> {
                val paym = target as PaymentCardDialog
                PaymentCardDialog.onPayClick(paym, v)
            }
            16 -> {
                val firs = target as FirstUseGiftDialog
                FirstUseGiftDialog.onClaimClick(firs, v)
            }
            17 -> {
                val payi = target as PayInsufficientDialog
                PayInsufficientDialog.onRechargeClick(payi, v)
            }
            18 -> {
                val unlo = target as UnLockingImg9003Dialog
                UnLockingImg9003Dialog.onUnlockClick(unlo, v)
            }
            19 -> {
                val newW = target as NewWebPayActivity
                // Finishes the pay activity directly instead of going through a static handler.
                newW.finish()
            }
            20 -> {
                val call = target as CallActivity
                call.miniCall(false)
            }
            else -> {
                // Fallback for every code not listed above.
                val yx = target as YxListActivity
                YxListActivity.onBackClick(yx, v)
            }
        }
    }
}
