package contract

import com.net.httpworker.entity.anchor.AnchorData

/** The call screen as CallManager drives it. */
interface CallView {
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
}
