/*
 * Dispatches a click to a handler chosen by an integer action code fixed at construction, passing
 * along the stored target object and the clicked view. Each branch casts the target to the one
 * class that branch expects. The target and the code therefore have to agree: a mismatched pair
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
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
 * The target is kept as Any and is only cast inside onClick; codes outside 0 to 20 fall through to
 * the YxListActivity back handler.
 */
class DispatchClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Codes 0 to 18 call a handler on the named class with the cast target and the view;
            // for example, action 3 with a ChattingActivity target calls
            // ChattingActivity.onSendClick(target, v).
            0 -> AppAlertDialog.onConfirmClick(target as AppAlertDialog, v)
            1 -> ChattingAdapter.onItemClick(target as ChattingAdapter, v)
            2 -> HistoryRecordAdapter.onItemClick(target as HistoryRecordAdapter, v)
            3 -> ChattingActivity.onSendClick(target as ChattingActivity, v)
            4 -> ConversationFragment.onCloseNotificationClick(target as ConversationFragment, v)
            5 -> MatchHistoryActivity.onRefreshClick(target as MatchHistoryActivity, v)
            6 -> MatchSuccessDialog.onCloseClick(target as MatchSuccessDialog, v)
            7 -> GameNewWebActivity.onBackClick(target as GameNewWebActivity, v)
            8 -> RankFragment.onTabClick(target as RankFragment, v)
            9 -> AnchorProfileActivity.onReportClick(target as AnchorProfileActivity, v)
            10 -> SuperLikeDialog.onConfirmClick(target as SuperLikeDialog, v)
            11 -> MineFragment.showBindInviteCodeDialog(target as MineFragment, v)
            12 -> MineReviewFragment.shareApp(target as MineReviewFragment, v)
            13 -> InvitedActivity.onShareClick(target as InvitedActivity, v)
            14 -> ProfileActivity.onEditClick(target as ProfileActivity, v)
            15 -> PaymentCardDialog.onPayClick(target as PaymentCardDialog, v)
            16 -> FirstUseGiftDialog.onClaimClick(target as FirstUseGiftDialog, v)
            17 -> PayInsufficientDialog.onRechargeClick(target as PayInsufficientDialog, v)
            18 -> UnLockingImg9003Dialog.onUnlockClick(target as UnLockingImg9003Dialog, v)
            // Codes 19 and 20 act on the target directly and ignore the view; 19 finishes the pay
            // activity.
            19 -> (target as NewWebPayActivity).finish()
            // Every click with this code passes the same fixed false to miniCall.
            20 -> (target as CallActivity).miniCall(false)
            else -> YxListActivity.onBackClick(target as YxListActivity, v)
        }
    }
}
