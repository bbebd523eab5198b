/*
 * Declares account actions behind an ARouter provider, including report and block dialogs,
 * handling of token errors and offline devices, logout, the rating prompt and third-party SDK
 * teardown.
 */
package com.cb.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback

interface IAccountService : IProvider {
    fun showReportDialog(context: Context, type: Int, peerId: String)

    fun showPreReportDia(context: Context, type: Int, peerId: String)

    /**
     * The default body is empty, so an implementation that does not override this shows nothing.
     */
    fun showAlbumTipDialog(context: Context, listener: AlbumTipBtnCallback) {

    }


    fun tokenError(context: Context)

    fun deviceOffline(context: Context)

    fun showRateScoreApp(context: Context)

    fun logout(context: Context)

    fun destroyThirdSdk(context: Context)

    fun showBlockDialog(context: Context, peerId: String)
}
