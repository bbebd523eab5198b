/*
 * Forwards clicks from many screens and dialogs through a single listener class. The selector
 * chosen at construction decides which type the target is cast to and which static handler
 * receives it with the clicked view. Selector 15 opens the in-call keyboard directly. Any value
 * outside 0 to 16 is taken as the audio recorder's stop button, which notifies its listener if one
 * is set.
 */
package app.ui.clicks

import android.view.View
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.PrivateMediaActivity
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.homeui.RankFragment
import com.cb.homeui.dialog.SuperLikeDialog
import com.cb.loginui.LoginsActivity
import com.cb.mineui.MineFragment
import com.cb.mineui.MineReviewFragment
import com.cb.mineui.activity.InvitedActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.dialog.PhoneAreaCodeDialog
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.dialog.WatchAd8504Dialog
import com.cb.videocall.activity.CallActivity
import com.cb.yx.YxListActivity
import com.ui.view.audio.AudioRecordView

/** Routes a click on [target] to the handler picked by [selector]. */
class DialogClickRouter(
    val target: Any,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each selector must match the target's type, since a mismatched pair throws
        // ClassCastException at the cast. Selectors 7 and 8 both open the account dialog, but for
        // different fragment types.
        when (selector) {
            0 -> ClearConversationDialog.onClearClick(target as ClearConversationDialog, view)
            1 -> ChattingActivity.onChattingClick(target as ChattingActivity, view)
            2 -> PrivateMediaActivity.onPrivateMediaClick(target as PrivateMediaActivity, view)
            3 -> MatchSuccessDialog.onMatchClick(target as MatchSuccessDialog, view)
            4 -> RankFragment.onRankClick(target as RankFragment, view)
            5 -> SuperLikeDialog.onSuperLikeClick(target as SuperLikeDialog, view)
            6 -> LoginsActivity.onLoginsClick(target as LoginsActivity, view)
            7 -> MineFragment.showAccountDialog(target as MineFragment, view)
            8 -> MineReviewFragment.showAccountDialog(target as MineReviewFragment, view)
            9 -> InvitedActivity.onCopyClick(target as InvitedActivity, view)
            10 -> ProfileActivity.onProfileClick(target as ProfileActivity, view)
            11 -> PhoneAreaCodeDialog.onAreaCodeClick(target as PhoneAreaCodeDialog, view)
            12 -> FirstUseGiftDialog.onGiftClick(target as FirstUseGiftDialog, view)
            13 -> UnLockingImg9003Dialog.onUnlockClick(target as UnLockingImg9003Dialog, view)
            14 -> WatchAd8504Dialog.onWatchAdClick(target as WatchAd8504Dialog, view)
            // This calls the holder's own method instead of a static handler, so the clicked view
            // is not passed on.
            15 -> (target as CallActivity.CallingHolder).showKeyboard()
            16 -> YxListActivity.onYxListClick(target as YxListActivity, view)
            else -> (target as AudioRecordView).listener?.onRecordStop()
        }
    }
}
