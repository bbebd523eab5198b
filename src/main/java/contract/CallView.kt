/*
 * Lists what the call screen must handle as calls made on it: busy host, finish, start and waiting
 * time, duration updates, local and remote video set-up, fake-video play and blur, gifts,
 * messages, broadcasts, likes, keyboard changes and camera permission, plus everything
 * ProgramOrderCallback declares.
 */
package contract

import app.payment.ProgramOrderCallback
import com.net.httpworker.entity.BroadcastInfo
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.anchor.AnchorData
import model.ChatMessage

/** The call screen as CallManager and CallPresenter drive it. */
interface CallView : ProgramOrderCallback {
    fun anchorBusy()

    fun callFinish(showLoading: Boolean, timeout: Boolean)

    fun updateUserInfo(anchor: AnchorData?)

    fun startCall()

    fun networkBad(isSelf: Int)

    fun setupLocalView(uid: Int)

    fun setupRemoteView(uid: Int)

    fun aboutCallBtn(isEnable: Boolean)

    fun connecWait(duration: Long)

    fun updateCallDuration(duration: Long, showSeconds: Boolean, countSeconds: Int)

    fun isLoadUserInfo(): Boolean

    fun playFakeVideo(url: String?, voice: Boolean)

    fun receiveFakeMessage(message: ChatMessage?)

    fun keyboardHideAndShow(isHKeyBoard: Boolean)

    fun onSendGiftSuccess(uid: Int, uname: String?, giftCount: Int, giftBean: GiftsBean?)

    fun onSendMsgSuccess(message: ChatMessage)

    fun onReceiveBroadInfo(broadInfo: List<BroadcastInfo>)

    fun onReceiveChannelMsg(message: ChatMessage)

    fun askForCameraPermission(): Boolean

    fun blurredFakeVideo()

    fun onLikeAnchor(isLiked: Boolean)
}
