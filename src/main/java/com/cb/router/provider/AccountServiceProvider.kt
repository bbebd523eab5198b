/*
 * Exposes account actions and account-related dialogs as a singleton facade. Each call goes on,
 * with its arguments unchanged, to one service object built by accountServiceInitializer. That
 * delegate is created lazily on the first call of any method, so nothing is built before then, and
 * the same instance serves every later call.
 */
package com.cb.router.provider

import android.content.Context
import com.cb.router.service.IAccountService
import com.cb.router.service.ugc.AlbumTipBtnCallback

object AccountServiceProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * instance.
     */
    private val accountService by lazy { accountServiceInitializer() }

    fun destroyThirdSdk(context: Context) {
        accountService.destroyThirdSdk(context)
    }

    fun deviceOffline(context: Context){
        accountService.deviceOffline(context)
    }

    fun logout(context: Context) {
        accountService.logout(context)
    }

    fun tokenError(context: Context) {
        accountService.tokenError(context)
    }

    fun showRateScoreApp(context: Context) {
        accountService.showRateScoreApp(context)
    }

    fun showPreReportDia(
        context: Context,
        type: Int,
        peerId: String
    ) {
        accountService.showPreReportDia(context, type, peerId)
    }

    fun showAlbumTipDialog(
        context: Context,
        listener: AlbumTipBtnCallback
    ) {
        accountService.showAlbumTipDialog(context, listener)
    }

    fun showBlockDialog(context: Context, peerId: String) {
        accountService.showBlockDialog(context, peerId)
    }

    fun showReportDialog(context: Context, type: Int, peerId: String) {
        accountService.showReportDialog(context, type, peerId)
    }
}
