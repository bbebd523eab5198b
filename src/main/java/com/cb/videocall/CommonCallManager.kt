/*
 * Fills in CallManager's app-specific hooks: it writes call outcomes as CallRecordMessage entries
 * into the IM store, reports when the app is busy, and hands lifecycle events to task objects run
 * on the main thread through ThreadPool. Each record method builds a message with text picked by
 * the local role, resolves from and to ids against the logged-in user, then calls saveCallRecord.
 * The single instance is reached from Kotlin as instance and from Java as sharedInstance() or
 * getInstance().
 */
package com.cb.videocall

import account.AccountManager
import android.os.Bundle
import android.util.Log
import calltask.CallFinishTask
import calltask.CallEventTask
import app.picker.AppContextHolder
import calltask.CallConnectedTask
import calltask.HandleAnsweredTask
import calltask.JumpActivityTask
import calltask.ReleaseCallTask
import calltask.ResetCallTask
import calltask.ShowCallPageTask
import callstate.CallState
import calltask.OpenCallScreenTask
import com.cb.call.CallManager
import com.cb.router.provider.ConstellationServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import app.route.DialogRouter

class CommonCallManager : CallManager() {

    companion object {
        @get:JvmName("sharedInstance")
        val instance: CommonCallManager by lazy { CommonCallManager() }

        @JvmStatic
        fun getInstance(): CommonCallManager = instance

        /**
         * Does nothing if either id is null or empty. Otherwise it inserts the message, makes sure
         * a visible conversation exists for the pair, then updates that conversation from the
         * message.
         */
        fun saveCallRecord(fromId: String?, toId: String?, content: CallRecordMessage) {
            if (fromId.isNullOrEmpty() || toId.isNullOrEmpty()) return
            val message = IMCore.getService(MessageService::class.java).generateIMMessage(fromId, toId, content)
            IMCore.getService(MessageService::class.java).insertMessage(message)

            val conversationService = IMCore.getService(ConversationService::class.java)
            var conversation = conversationService.getConversation(fromId, toId)
            if (conversation == null)
                conversation = conversationService.generateConversation(fromId, toId)
            conversation?.isHidden = false
            conversationService.addConversation(conversation)
            conversationService.addOrUpdateConversation(message)
        }
    }

    override fun saveVideoCallRecord(callState: CallState?) {
        val callRecordMessage = CallRecordMessage()
        callRecordMessage.message_content=AppContextHolder.context.getString(R.string.str_video_call)
        callRecordMessage.setDuration(callState?.duration ?: 0L)

        val myId= AccountManager.getInstance().getUserId()

        // Example with myId A and no redirect: caller A and callee B give from A, to B; caller X
        // and callee A give from A, to X. When redirected, the peer id stands in for the callee. A
        // null callState makes it null, which fails it==false, so the redirected branch is taken.
        val fromId = callState?.isRedirected.let {
            if (it==false)
                if (getCallerId().equals(myId)) getCallerId() else getCalleeId()
            else
                if (getCallerId().equals(myId)) getCallerId() else getPeerId()
        }
        val toId = callState?.isRedirected.let {
            if (it==false)
                if (getCallerId().equals(myId)) getCalleeId() else getCallerId()
            else
                if (getCallerId().equals(myId)) getPeerId() else getCallerId()
        }

        saveCallRecord(fromId, toId, callRecordMessage)
    }

    override fun saveCancelCallRecord() {
        val callRecordMessage = CallRecordMessage()
        // On the outgoing side, source strategy_call records the refuse text, while any other
        // source or a null callInfo records the cancel text. The incoming side records the
        // opposite-cancel text.
        val content = if (isCaller()) {
            if (callInfo?.source.equals("strategy_call"))
                AppContextHolder.context.getString(R.string.str_call_refuse)
            else
                AppContextHolder.context.getString(R.string.cancel)
        }
        else AppContextHolder.context.getString(R.string.str_opposite_cancel)

        callRecordMessage.setMessage_content(content)
        callRecordMessage.setDuration(0)

        val myId= AccountManager.getInstance().getUserId()
        // Same pairing as the non-redirected case above, with no peer-id handling.
        val fromId = if (getCallerId().equals(myId)) getCallerId() else getCalleeId()
        val toId =   if (getCallerId().equals(myId)) getCalleeId() else getCallerId()

        saveCallRecord(fromId, toId, callRecordMessage)
    }

    override fun sendMissedCallRecord() {
        val callRecordMessage = CallRecordMessage()
        val content = if (isCaller()) AppContextHolder.context.getString(R.string.str_call_missed)
        else AppContextHolder.context.getString(R.string.str_call_missed)
        callRecordMessage.setMessage_content(content)
        callRecordMessage.setDuration(0)

        val myId= AccountManager.getInstance().getUserId()
        val fromId = if (getCallerId().equals(myId)) getCallerId() else getCalleeId()
        val toId =   if (getCallerId().equals(myId)) getCalleeId() else getCallerId()

        saveCallRecord(fromId, toId, callRecordMessage)
    }

    override fun sendRefuseCallRecord() {
        val callRecordMessage = CallRecordMessage()
        // Here the roles swap texts: the caller records opposite-cancel and the callee records
        // refuse.
        val content = if (isCaller()) AppContextHolder.context.getString(R.string.str_opposite_cancel)
        else AppContextHolder.context.getString(R.string.str_call_refuse)
        callRecordMessage.setMessage_content(content)
        callRecordMessage.setDuration(0)

        val myId= AccountManager.getInstance().getUserId()
        val fromId = if (getCallerId().equals(myId)) getCallerId() else getCalleeId()
        val toId =   if (getCallerId().equals(myId)) getCalleeId() else getCallerId()

        saveCallRecord(fromId, toId, callRecordMessage)
    }

    /**
     * These overrides do no work themselves; each wraps the event in a task and runs it on the
     * main thread, whichever thread the base class calls from.
     */
    override fun onCallConnected() {
        ThreadPool.runOnMainThread(CallConnectedTask(0))
    }

    override fun notifyCallEnded(callId: String?) {
        ThreadPool.runOnMainThread(CallFinishTask(callId, 6))
    }

    override fun isBusy(): Boolean {
        // Busy while a match is in progress or a payment is open; the first check that returns
        // true ends the method.
        if (ConstellationServiceProvider.currentMatching())
            return true

        if (StoreServiceProvider.isInPayment())
            return true
        return false
    }

    override fun jumpToCallActivity() {
        Log.i("[ CallManager ]", "jumpCallActivity")
        // Calls from match_success open through JumpActivityTask after a 500 delay, while any
        // other source opens the call screen at once. ShowCallPageTask is queued in both cases.
        if (callInfo?.source.equals("match_success")) {
            ThreadPool.postToMainDelayed(500, JumpActivityTask(0))
        } else {
            ThreadPool.runOnMainThread(OpenCallScreenTask(1))
        }

        // Show call page
        ThreadPool.runOnMainThread(ShowCallPageTask())
    }

    override fun releaseCallResources() {
        ThreadPool.runOnMainThread(ReleaseCallTask(0))
    }

    override fun dispatchCallEvent(caller: String?) {
        ThreadPool.runOnMainThread(CallEventTask(6, caller, this))
    }

    override fun openRechargeForCall() {
        // Tags the shared pay event with the low-balance video source and the anchor id, and
        // stores it back before route 8101 opens with source 2 in its bundle.
        val payEventValue = getPayEventValue()
        payEventValue.order_source="video_noenough_balance"
        payEventValue.anchor_id=getAnchorId()
        setPayEventValue(payEventValue)

        val bundle = Bundle()
        bundle.putInt("source", 2)
        DialogRouter.showDialog("8101", bundle)
    }

    override fun handleCallAnswered() {
        ThreadPool.runOnMainThread(HandleAnsweredTask(0))
    }

    override fun resetCallState() {
        ThreadPool.runOnMainThread(ResetCallTask(0))
    }

    private val userModel by lazy { mutableListOf<Any>() }
}
