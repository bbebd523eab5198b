package com.cb.mineui.service

import account.AccountManager
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.mineui.dialog.AlbumTipDialog
import com.cb.mineui.dialog.BlockTipDialog
import com.cb.mineui.dialog.PreReportDialog
import com.cb.mineui.dialog.RateAppDialog
import com.cb.mineui.dialog.ReportDialog
import com.cb.router.service.IAccountService
import com.cb.router.service.ugc.AlbumTipBtnCallback

/**
 * The account service of the Mine part: leaving the account, and the rate, report and block
 * dialogs other parts open.
 */
@Route(path = "/mine/account/service")
class AccountServiceImpl : IAccountService {

    override fun init(context: Context?) {}

    /** The type is the report's: 1 from a page, 2 from a chat, 3 in a call. */
    override fun showReportDialog(context: Context, type: Int, peerId: String) {
        ReportDialog().showReportDialog(context, type, peerId)
    }

    /** Type 2 comes from a chat, where the menu also offers to delete the messages. */
    override fun showPreReportDia(context: Context, type: Int, peerId: String) {
        if (type == 2) {
            PreReportDialog().showDialog(context, true, peerId)
        } else {
            PreReportDialog().showDialogByAnchorPage(context, peerId)
        }
    }

    override fun showBlockDialog(context: Context, peerId: String) {
        BlockTipDialog().showBlockDialog(context, peerId)
    }

    override fun showRateScoreApp(context: Context) {
        RateAppDialog().showDialog(context, null)
    }

    /** The token was refused: the account has to log in again. */
    override fun tokenError(context: Context) {
        logout(context)
    }

    /** Another device took over the account. */
    override fun deviceOffline(context: Context) {
        logout(context)
    }

    /** The album tip: its confirm keeps the agreement (flag "open_album_tip"). */
    override fun showAlbumTipDialog(context: Context, listener: AlbumTipBtnCallback) {
        AlbumTipDialog(listener).showDialog(context, null)
    }

    /** The whole log out, as AccountManager does it. */
    override fun logout(context: Context) {
        AccountManager.getInstance().logout()
    }

    /** Does nothing: the app opens no outside SDK session, so there is none to close. */
    override fun destroyThirdSdk(context: Context) {}
}
