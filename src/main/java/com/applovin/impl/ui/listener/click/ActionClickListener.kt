/*
 * One click listener class is shared by many screens, forwarding each click to the handler chosen
 * by the construction-time index and casting the stored target to that handler's type. Most of the
 * twenty-one branches pass the target and view to a method on the target's class. The call-accept
 * branch runs inline and reads the current call from the shared CommonCallManager instance. It
 * then either restarts a strategy call, closes a call that has no channel, re-enables the call
 * buttons when answering is blocked or checks fail, or sends the agree-call request with an
 * observer.
 */
package com.applovin.impl.ui.listener.click

import android.os.Bundle
import android.view.View
import call.AgreeCallObserver
import com.applovin.impl.ui.listener.click.c_2
import com.cb.basics.AppAlertDialog
import com.cb.call.CallManager
import com.cb.call.R
import com.cb.chat.dialog.DeleteDataDialog
import com.cb.chat.dialog.TranslateDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.gamekit.GameNewWebActivity
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.CountryFilterPopupA
import com.cb.http.model.CallModel
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.AboutActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.dialog.ReportDialog
import com.cb.programkit.ProgramListDialog
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.UnLockingPrivateImg9014Dialog
import com.cb.storeui.pay.PaymentActivity
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.yx.YxWebActivity
import io.reactivex.disposables.Disposable
import app.websocket.handler.ProductRequest as ParamsBuilder

// Routes a click to the handler selected by caseIndex, passing the bound target.
class ActionClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Indexes beyond 0 to 19 all reach the YxWebActivity back handler, and a target of another
        // type throws ClassCastException at click time.
        when (caseIndex) {
            0 -> c_2.a(target as c_2, view)
            1 -> AppAlertDialog.onConfirmClick(target as AppAlertDialog, view)
            2 -> DeleteDataDialog.onDeleteClick(target as DeleteDataDialog, view)
            3 -> TranslateDialog.onTranslateClick(target as TranslateDialog, view)
            4 -> ChattingActivity.onBackClick(target as ChattingActivity, view)
            5 -> VideoRecommendActivity.onCloseClick(target as VideoRecommendActivity, view)
            6 -> MatchSuccessDialog.onChatClick(target as MatchSuccessDialog, view)
            7 -> GameNewWebActivity.onBackClick(target as GameNewWebActivity, view)
            8 -> AnchorProfileActivity.onNavbarGiftClick(target as AnchorProfileActivity, view)
            9 -> CountryFilterPopupA.onConfirmClick(target as CountryFilterPopupA, view)
            10 -> MineFragment.openLevel(target as MineFragment, view)
            11 -> AboutActivity.onBackClick(target as AboutActivity, view)
            12 -> ProfileActivity.onBackClick(target as ProfileActivity, view)
            13 -> ReportDialog.onCancelClicked(target as ReportDialog, view)
            14 -> ProgramListDialog.onCloseClick(target as ProgramListDialog, view)
            15 -> DiamondsActivity.onBackClick(target as DiamondsActivity, view)
            16 -> PayInsufficientDialog.onRechargeClick(target as PayInsufficientDialog, view)
            17 -> UnLockingPrivateImg9014Dialog.onUnlockClick(target as UnLockingPrivateImg9014Dialog, view)
            18 -> PaymentActivity.onBackClick(target as PaymentActivity, view)
            19 -> {
                val t = target as CallActivity
                // A disabled activity ignores the tap entirely, before any button state changes.
                if (!t.isEnable) return
                // This runs before any check. The cannot-answer and failed-check branches later
                // call aboutCallBtn(true) on the manager's callView, while the strategy and
                // empty-channel branches leave it unchanged.
                t.aboutCallBtn(false)
                t.setPaySource("accept_call")
                val ccm = CommonCallManager.getInstance()
                val cc = ccm.currentCall
                // The safe call yields false when there is no current call, so a missing call
                // takes the normal accept path.
                val isStrategy = cc?.strategyName == "strategy_call"
                // For a strategy call, the disposable stored under story_user_not_operation is
                // disposed if present, and then the call is started with the same strategy name.
                if (isStrategy) {
                    (ccm.disposables()["story_user_not_operation"] as Disposable?)?.dispose()
                    ccm.startCall(ccm.callTarget(), "strategy_call")
                } else {
                    val channel = ccm.channelName()
                    // A null or empty channel name records a refusal and closes the call instead
                    // of answering.
                    if (channel.isNullOrEmpty()) {
                        ccm.sendRefuseCallRecord()
                        ccm.closeCall("agreeCall(),channel is null", false)
                    } else if (ccm.cannotAnswer()) {
                        // The toast text comes from the app context's not_answer string resource.
                        CallManager.showToast(ccm.appContext().getString(R.string.not_answer))
                        ccm.callView?.aboutCallBtn(true)
                    } else if (ccm.failsChecks(ccm.answerChecks.value)) {
                        ccm.callView?.aboutCallBtn(true)
                    } else {
                        // Source 18 travels in the bundle to the observer together with the
                        // manager.
                        val bundle = Bundle().apply { putInt("source", 18) }
                        val model: CallModel = ccm.callModel()
                        val channelName = ccm.channelName()
                        val observer = AgreeCallObserver(bundle, ccm)
                        val params = ParamsBuilder()
                        params.put(channelName, "channel_name")
                        // The agree-call request runs in the model's scope, and its result goes to
                        // AgreeCallObserver rather than back to this method.
                        model.request(model.api().agreeCall(params.build()), model.scope, observer)
                    }
                }
            }
            else -> YxWebActivity.onBackClick(target as YxWebActivity, view)
        }
    }
}
