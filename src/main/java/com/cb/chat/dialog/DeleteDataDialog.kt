package com.cb.chat.dialog

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.basics.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService

/** Asks to delete the chat history with the peer of its "peerId" argument. */
class DeleteDataDialog : ActionDialog(R.string.ads_delete_data_title, R.string.ads_delete_data_message, R.string.ads_delete) {
    override fun onAction(view: View) = onDeleteClick(this, view)

    companion object {
        /** Deletes every message of the channel with the peer, then closes. */
        @JvmStatic
        fun onDeleteClick(dialog: DeleteDataDialog, view: View?) {
            val me = IMCore.getService(UserService::class.java).getLoginUserId()
            val channel = MessageUtils.channelId(me, dialog.params?.getString("peerId"))
            if (channel != null) IMCore.getService(MessageService::class.java).deleteMessageByChannel(channel)
            dialog.dismissDialog()
        }
    }
}
