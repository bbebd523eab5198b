/*
 * Forwards a click to a screen or dialog handler chosen by type, so one class serves many
 * single-button views. Each of types 0 to 13 casts target to one fixed class. Apart from types 6
 * and 10, each then calls a static handler with the clicked view. Any other type toggles the emoji
 * popup of a CallActivity.CallingHolder. The constructor takes target first and type second and
 * has no extra object. A target of the wrong class for its type throws ClassCastException at click
 * time.
 */
package app.call.listeners

import android.view.View
import dialog.SimpleDialog

class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> com.cb.chat.adapter.ConversationHeaderAdapter.onOfficialClick(
                target as com.cb.chat.adapter.ConversationHeaderAdapter,
                v
            )

            1 -> com.cb.chat.dialog.MessageMoreFuncDialog.onMoreFuncClick(
                target as com.cb.chat.dialog.MessageMoreFuncDialog,
                v
            )

            2 -> com.cb.chat.quickreply.QuickReplyDialog.onQuickReplyClick(
                target as com.cb.chat.quickreply.QuickReplyDialog,
                v
            )

            3 -> com.cb.chat.ui.ChattingActivity.onChattingClick(
                target as com.cb.chat.ui.ChattingActivity,
                v
            )

            // Type 4 expects the history screen's view binding, not the activity itself.
            4 -> com.cb.chat.ui.HistoryRecordActivity.onHistoryRecordClick(
                target as com.cb.chat.databinding.ActivityHistoryRecordBinding,
                v
            )

            5 -> com.cb.giftkit.GiftDialog.onSendButtonClick(
                target as com.cb.giftkit.GiftDialog,
                v
            )

            6 -> {
                // The listener hears onReceive before onClose, and the dialog is dismissed through
                // SignServiceProvider only after both; a null listener skips both callbacks but
                // the dismiss still runs.
                val dayBoxDialog = target as com.cb.homeui.dialog.DayBoxDialog
                dayBoxDialog.listener?.onReceive()
                dayBoxDialog.listener?.onClose()
                com.cb.router.provider.SignServiceProvider.dismissDayBoxDialog()
            }

            7 -> com.cb.main.MainActivity.onMineTabClick(
                target as com.cb.main.MainActivity,
                v
            )

            8 -> com.cb.mineui.activity.PhoneBindingActivity.onChangeClick(
                target as com.cb.mineui.activity.PhoneBindingActivity,
                v
            )

            9 -> com.cb.mineui.activity.SettingActivity.onLanguageClick(
                target as com.cb.mineui.activity.SettingActivity,
                v
            )

            // Type 10 closes the SimpleDialog directly instead of calling a handler.
            10 -> (target as SimpleDialog).dismiss()
            11 -> com.cb.storeui.dialog.CoinChargeDialog.onCloseClick(
                target as com.cb.storeui.dialog.CoinChargeDialog,
                v
            )

            12 -> com.cb.storeui.dialog.LookAdGetCoinDialog.onLookAdClick(
                target as com.cb.storeui.dialog.LookAdGetCoinDialog,
                v
            )

            13 -> com.cb.storeui.dialog.SayHiDialog.onSayHiClick(
                target as com.cb.storeui.dialog.SayHiDialog,
                v
            )

            else -> (target as com.cb.videocall.activity.CallActivity.CallingHolder).getEmojiPopup().toggle()
        }
    }
}
