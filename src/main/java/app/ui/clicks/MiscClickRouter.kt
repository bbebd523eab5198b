/*
 * Routes clicks for several screens, dialogs and a video card through one listener. The stored
 * target is cast to the type the selector expects and passed, with the clicked view, to that
 * type's handler. Selector 10 acts on the in-call holder itself, and every value above 10 goes to
 * p8.a with the target cast to p8.
 */
package app.ui.clicks

import android.view.View
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.discover.video.CardAnchorAdapter
import com.cb.main.RecommondDialog
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.dialog.BlockTipDialog
import com.cb.storeui.dialog.LookAdGetCoinDialog
import com.cb.storeui.dialog.UnLockedUnlimited9009Dialog
import com.cb.storeui.dialog.VipPurchasePopup
import com.cb.videocall.activity.CallActivity
import com.inmobi.media.p8
import com.net.httpworker.entity.anchor.MediaVideoItem

/** Routes a click on [target] to the handler picked by [selector]. */
class MiscClickRouter(
    val target: Any,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> MessageMoreFuncDialog.onMoreFuncItemClick(target as MessageMoreFuncDialog, view)
            1 -> ChattingActivity.onChattingItemClick(target as ChattingActivity, view)
            // Here the target is the card's data item rather than the adapter, so the handler
            // receives the video item itself.
            2 -> CardAnchorAdapter.callAnchor(target as MediaVideoItem, view)
            3 -> RecommondDialog.onRecommendClick(target as RecommondDialog, view)
            4 -> PhoneBindingActivity.onBindingClick(target as PhoneBindingActivity, view)
            5 -> SettingActivity.onRateAppClick(target as SettingActivity, view)
            6 -> BlockTipDialog.onBlockClick(target as BlockTipDialog, view)
            7 -> LookAdGetCoinDialog.onGetCoinClick(target as LookAdGetCoinDialog, view)
            8 -> UnLockedUnlimited9009Dialog.onUnlimitedClick(target as UnLockedUnlimited9009Dialog, view)
            9 -> VipPurchasePopup.onPurchaseClick(target as VipPurchasePopup, view)
            10 -> (target as CallActivity.CallingHolder).run {
                // The keyboard is shown first, and the emoji popup opens only after it.
                showKeyboard()
                getEmojiPopup().show()
            }
            else -> p8.a(target as p8, view)
        }
    }
}
