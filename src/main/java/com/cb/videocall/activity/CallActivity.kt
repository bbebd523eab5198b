/*
 * Runs the screen for a video call with an anchor. It first shows either a ringing layout held by
 * MakeCallHolder or an in-call layout held by CallingHolder, and startCall swaps the first for the
 * second. Call data (token, channel name, call type, room and anchor ids, call state) is read from
 * the CommonCallManager singleton. The presenter reports back through the CallView methods, and
 * most of them move to the UI thread with runOnUiThread before touching the holders. Video is
 * drawn from RtcManager's engine onto TextureViews or from a player given a URL. Gift, like, text
 * and program messages all pass through CallingHolder.handleMessage.
 */
package com.cb.videocall.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.rx.RxSchedulers
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.basics.AppAlertDialog
import com.cb.call.presenter.CallPresenter
import com.cb.router.provider.ProgramProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtc.RtcManager
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.LikeMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.ToastMessage
import com.cb.rtm.im.service.impl.ServiceCallRunnable
import com.cb.videocall.CallMiniHelper
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.adapter.VideoChatAdapter
import com.cb.videocall.databinding.ActivityCallBinding
import com.cb.videocall.databinding.LayoutCallingBinding
import com.cb.videocall.databinding.LayoutMakeCallBinding
import com.cb.videocall.service.SuspendCallService
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.gone
import com.net.httpworker.entity.BroadcastInfo
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.PayEvent
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.payEventValue
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.trello.rxlifecycle3.android.ActivityEvent
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import account.AccountManager
import adapters.GiftAdapter
import analytics.AnalyticsTracker
import camera.SwitchCameraClickListener
import app.ui.clicks.CallControlClickHandler
import app.ui.clicks.CameraClickHandler
import app.ui.clicks.DialogClickRouter
import app.ui.clicks.MiscClickRouter
import contract.CallView
import app.picker.ActivityManager
import app.picker.CallNoticeHelper
import org.greenrobot.eventbus.Subscribe
import events.CallEvent
import executor.NetworkExecutors
import filter.FakeVideoFilter
import util.AppInfo
import com.bumptech.glide.request.RequestOptions
import image.ImageLoader
import com.google.gson.Gson
import app.call.listeners.ChatClickRouter
import app.call.listeners.CoinsClickListener
import app.call.listeners.DialogClickListener
import app.call.listeners.GiftClickRouter
import app.call.listeners.HangUpClickListener
import app.call.listeners.LikeCallClickListener
import app.call.listeners.SendMessageClickListener
import model.ChatMessage
import models.GiftItem
import pay.PayClickListener
import videoplayer.VideoPlayerManager
import programs.ProgramClickListener
import app.route.loadImageUrl
import app.route.DispatchClickListener
import session.CallSession
import callstate.CallState
import util.TimeFormatter
import transform.BlurTransformation
import action.DeferredAction
import keyboard.CallDialogHelper
import keyboard.ShowKeyboardTask
import timeutil.AgeFormatter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class CallActivity : BaseActivity<CallPresenter, CallView?>(), CallView, CallSession {

    companion object {
        /**
         * Builds the local camera preview, and does so only while the CAMERA permission is held.
         * localViewLayout is emptied, a new TextureView is added, the time and camera-off labels
         * are added after it, and the engine is then bound to the view for the given uid.
         */
        @JvmStatic
        fun runSetupLocalView(activity: CallActivity, uid: Int) = with(activity) {
            if (EasyPermissions.hasPermissions(
                    this, Manifest.permission.CAMERA
                )
            ) {
                Log.i(
                    "onPermissionsGranted",
                    "setupLocalView loadLocalView"
                )
                if (callingHolder != null) {
                    callingHolder?.binding?.localViewLayout?.removeAllViews()
                }
                // Without an initialised engine a plain TextureView is created. setupLocalVideo is
                // then skipped below, so this view stays empty.
                val textureView: TextureView?
                if (!RtcManager.getInstance().isInit) {
                    textureView = TextureView(this)
                } else {
                    textureView = RtcEngine.CreateTextureView(this)
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The elevation of 10 here and 11 on callTimeTv keep the time label drawn above
                // the video surface.
                textureView?.elevation = 10f
                textureView?.layoutParams = layoutParams

                callingHolder?.binding?.localViewLayout?.addView(textureView)

                callingHolder?.binding?.callTimeTv?.elevation = 11f
                // removeAllViews above also detached the time and camera-off labels, so they are
                // put back after the texture view and sit above it.
                callingHolder?.binding?.localViewLayout?.addView(callingHolder?.binding?.callTimeTv)
                callingHolder?.binding?.localViewLayout?.addView(callingHolder?.binding?.tvCameraOff)

                val rtcManager = RtcManager.getInstance()
                if (rtcManager.isInit) {
                    Log.e("[ RtcManager ]", "setupLocalVideo ${rtcManager.rtcEngine}")
                    rtcManager.rtcEngine?.setupLocalVideo(VideoCanvas(textureView, 1, uid))
                } else {
                    Log.e("[ RtcManager ]", "RtcManager not init")
                }
            }
        }
    }

    private var viewBinding: ActivityCallBinding? = null
    private var makeCallHolder: MakeCallHolder? = null
    private var callingHolder: CallingHolder? = null

    /**
     * Becomes true only after updateUserInfo has applied non-null anchor data while the ringing
     * layout exists. isLoadUserInfo() reports it.
     */
    private var isLoadUserInfo = false
    /**
     * One request code is shared by the permission requests in startCall and
     * askForCameraPermission. onPermissionsGranted and onPermissionsDenied only react to this
     * code.
     */
    private var permissionsCode = 4356

    /**
     * Written by aboutCallBtn. The countdown in connecWait sets it back to true when the wait
     * ends.
     */
    @JvmField
    var isEnable = true

    /**
     * Request code for the overlay-permission settings screen. onActivityResult matches it and
     * retries miniCall.
     */
    private val REQUEST_SUSPEND_CODE = 6181

    /**
     * Passed unchanged to VideoFinishActivity when callFinish shows the finish screen.
     */
    @JvmField
    var deductionType = 0

    /**
     * Replaced with a new empty SparseArray each time onProgramList runs.
     */
    private var countDownMap: SparseArray<Disposable>? = null

    /**
     * Replaced only when onProgramList receives a non-null list, so a null result keeps the
     * previous programs.
     */
    @JvmField
    var programList: List<ProgramList> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_call
    }

    override fun createPresenter(): CallPresenter? {
        return initPresenter(CallPresenter::class.java)
    }

    override fun initViewBinding(root: View?) {
        viewBinding = root?.let { ActivityCallBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Flag read by the base activity. onReceiveEvent below is this class's @Subscribe handler.
        isNeedEventBus = true

        val serviceIsRunning: Boolean = AppInfo.isServiceRunning(
            this@CallActivity,
            SuspendCallService::class.java.name
        )
        // The call service is started only when it is not already running. On Android O and later
        // a background-startable service has to be launched with startForegroundService.
        if (!serviceIsRunning) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("[ CallManager ] ", "initView: startForegroundService");
                startForegroundService(Intent(this, SuspendCallService::class.java))
            } else {
                Log.i("[ CallManager ] ", "initView: startService");
                startService(Intent(this, SuspendCallService::class.java))
            }
        }


        val token =
            CommonCallManager.getInstance().appToken
        val channelName =
            CommonCallManager.getInstance().channelName
        val type: Int = CommonCallManager.getInstance().callType

        // The screen closes only when the token and the channel name are both null or empty and
        // the call type is 0 or below. For example, a null token, a channel name of "" and type 0
        // finish at once, while a non-empty token keeps the screen open. The return stops any
        // layout from being built.
        if ((token.isNullOrEmpty() && channelName.isNullOrEmpty()) && type <= 0) {
            finish()
            return
        }

        // Registers this activity with the manager before either layout is inflated.
        CommonCallManager.getInstance().callActivity = this

        val isIncoming: Boolean = CommonCallManager.getInstance().isIncoming

        var isNetStrategyPay = false
        val callState: CallState? = CommonCallManager.getInstance().callState
        // A call whose state source is "strategy_call" is treated as a paid strategy call. That
        // decides pick-up visibility below.
        if (callState != null && callState.source != null) {
            isNetStrategyPay = callState.source == "strategy_call"
        }

        // Call type 2 goes straight to the in-call layout. Any other type shows the ringing layout
        // until startCall replaces it.
        if (type == 2) {
            val callingView: View? = layoutInflater.inflate(R.layout.layout_calling, null)
            callingHolder = CallingHolder(callingView)
            viewBinding?.root?.addView(
                callingView,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            val makeCallView: View = layoutInflater.inflate(R.layout.layout_make_call, null)
            makeCallHolder = MakeCallHolder(makeCallView)
            viewBinding?.root?.addView(
                makeCallView,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            // Strategy calls always show the pick-up button. Otherwise incoming calls hide it and
            // outgoing ones show it.
            if (isNetStrategyPay) {
                makeCallHolder?.binding?.llPickUp?.visibility = View.VISIBLE
            } else {
                makeCallHolder?.binding?.llPickUp?.visibility =
                    if (isIncoming) View.GONE else View.VISIBLE
            }
        }

    }

    public override fun initData() {
        // The root's first child is passed to ImmersionBar as the title bar under a transparent
        // status bar.
        val viewRoot = (viewBinding?.root as ViewGroup?)?.getChildAt(0)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .titleBar(viewRoot)
            .keyboardEnable(true)
            .transparentStatusBar()
            .init()


        val roomID: String = CommonCallManager.getInstance().roomId
        val anchorId: String = CommonCallManager.getInstance().anchorId
        // Joins the chat room for this call using the room id and anchor id stored in the manager.
        presenter?.joinChatRoom(roomID, anchorId)
    }

    /**
     * The empty body consumes the back press, so back never closes the call screen. Leaving goes
     * through callFinish, miniCall or finish in initView.
     */
    override fun onBackPressed() {
    }

    /**
     * Only ACTION_DOWN is inspected, and the event is always passed to super, so the touch still
     * reaches the views below after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val llMessageBox = callingHolder?.binding?.llMessageBox
            if (llMessageBox != null) {
                val top = llMessageBox.top
                // A touch above the visible message box closes the input
                if (event.y < top && llMessageBox.visibility == View.VISIBLE) {
                    callingHolder?.hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun anchorBusy() {}

    /**
     * Switches to the UI thread because the presenter may call from elsewhere. With showLoading
     * the finish screen opens with the ids, deductionType, the call duration (0 when there is no
     * call state) and the incoming flag. In every case this activity then finishes with its exit
     * transition.
     */
    override fun callFinish(showLoading: Boolean, timeout: Boolean) {
        runOnUiThread {
            if (showLoading) {
                val roomID: String = CommonCallManager.getInstance().roomId
                val anchorId: String = CommonCallManager.getInstance().anchorId
                val duration: Long = CommonCallManager.getInstance().callState?.duration ?: 0L
                VideoFinishActivity.start(
                    this@CallActivity,
                    roomID,
                    anchorId,
                    deductionType,
                    duration,
                    CommonCallManager.getInstance().isIncoming
                )
            }
            supportFinishAfterTransition()
        }
    }


    /**
     * Works only while makeCallHolder exists. A null anchor returns before isLoadUserInfo is set,
     * so the flag stays false.
     */
    override fun updateUserInfo(anchor: AnchorData?) {
        runOnUiThread {
            if (makeCallHolder == null) return@runOnUiThread
            val makeCall = makeCallHolder!!
            if (anchor == null) return@runOnUiThread
            this@CallActivity.isLoadUserInfo = true
            makeCall.binding?.tvRemoteName?.text = anchor.anchor?.nickname
            makeCall.binding?.tvRemoteAge?.text =
                AgeFormatter.getAge(anchor.anchor?.birthday)
            // The avatar is loaded before the blur options are assigned below.
            ImageLoader.loadAvatar(
                viewBinding?.root?.context,
                anchor.anchor?.avatar,
                makeCallHolder?.binding?.ivRemoteAvatar
            )
            // The background image is loaded with a blur applied
            val options = RequestOptions.bitmapTransform(BlurTransformation(50, 3))
            ImageLoader.options = options
            ImageLoader.loadImage(
                viewBinding?.root?.context,
                anchor.anchor?.avatar,
                makeCallHolder?.binding?.remoteImg
            )
            makeCallHolder?.binding?.ivCountry?.let {
                it.loadImageUrl(anchor.anchor?.country_icon)
            }
            makeCall.binding?.tvCountryName?.text = anchor.anchor?.location?.country_name
        }
    }

    override fun onProgramList(programList: List<ProgramList>?) {
        countDownMap = SparseArray()
        if (programList != null) {
            this.programList = programList
        }
    }

    /**
     * The program message goes out first, then a localized success text addressed to the given id.
     */
    override fun onPlaceOrderSuccess(id: String, program: ProgramList) {
        presenter?.sendProgramMessage(program)
        val format: String = getString(R.string.program_place_order_success)
        this.presenter?.sendTextMessage(format, id)
    }

    /**
     * A failed order shows the description as a toast.
     */
    override fun onPlaceOrderFailure(description: String?) {
        CallNoticeHelper.getInstance().showToast(0, description)
    }

    override fun isLoadUserInfo(): Boolean {
        return this.isLoadUserInfo
    }

    /**
     * Swaps the ringing layout for the in-call layout. reset() disposes the countdown subscription
     * and restores the buttons, then the ringing view is removed and the calling layout is
     * inflated and added full size.
     */
    override fun startCall() {
        runOnUiThread {
            makeCallHolder?.reset()
            viewBinding?.root?.removeView(makeCallHolder?.binding?.root)
            val callingView: View? = layoutInflater.inflate(R.layout.layout_calling, null)
            callingHolder = CallingHolder(callingView)
            viewBinding?.root?.addView(
                callingView,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val id: String = CommonCallManager.getInstance().anchorId
            val anchorData: AnchorData? = CommonCallManager.getInstance().getAnchorData(id)
            val anchorBean = anchorData?.anchor

            if (anchorBean != null) {
                // A version comparison of zero or below hides the bottom button row, and anything
                // above zero shows it.
                val remoteVersionCompare: Int =
                    AppInfo.compareVersion(anchorBean.version, "1.1.0")
                callingHolder?.binding?.llBtnBottom?.visibility =
                    if (remoteVersionCompare <= 0) View.GONE else View.VISIBLE
                Log.i("[ CallActivity ]", "isLike_state:" + anchorBean.isLike_state)
                // An anchor already marked as liked gets an INVISIBLE like button. That keeps the
                // button's space in the layout.
                callingHolder?.binding?.likeImg?.visibility = if (anchorBean.isLike_state) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
            // The presenter starts the call only after callingHolder points at the new layout.
            presenter?.startCall()

            // Camera, microphone and Bluetooth-connect permissions are checked together. If any is
            // missing, all three are requested with permissionsCode, and the answer arrives
            // through onRequestPermissionsResult.
            val hasPermissions: Boolean = EasyPermissions.hasPermissions(
                this@CallActivity,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            if (!hasPermissions) {
                EasyPermissions.requestPermissions(
                    this@CallActivity,
                    getString(R.string.str_permission_tips),
                    permissionsCode,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }
        }
    }

    /**
     * Plays a supplied video in place of a live stream. The player is muted when voice is false,
     * and setUp's second argument turns on caching.
     */
    override fun playFakeVideo(url: String?, voice: Boolean) {
        runOnUiThread {
            if (callingHolder == null) return@runOnUiThread
            val callingHolder = callingHolder!!
            Log.i("CallManager", "playVideo url:" + url)
            Log.i("CallManager", "playVideo voice:" + voice)
            VideoPlayerManager.getInstance().setMuted(!voice)
            callingHolder.binding?.videoPlayer?.tag = 0
            callingHolder.binding?.videoPlayer?.setUp(url, true, "")
            callingHolder.binding?.videoPlayer?.startPlayLogic()
            GSYVideoType.setRenderType(2)
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        }
    }

    fun cancelTimer() {

    }

    override fun receiveFakeMessage(message: ChatMessage?) {
        runOnUiThread {
            if (message != null) {
                callingHolder?.handleMessage(message)
            }
        }
    }

    /**
     * The argument is compared with the local uid. For example, with a local uid of 1001,
     * networkBad(1001) shows the own-network toast and any other value shows the anchor-network
     * toast.
     */
    override fun networkBad(isSelf: Int) {
        runOnUiThread {
            val localId: Int = AccountManager.getInstance().uid.toInt()
            val id = if (isSelf == localId) R.string.network_lagging
            else R.string.anchor_network_lagging
            CallNoticeHelper.getInstance().showToast(id)
        }
    }

    /**
     * true shows the keyboard and false hides it.
     */
    override fun keyboardHideAndShow(isHKeyBoard: Boolean) {
        if (isHKeyBoard) {
            callingHolder?.showKeyboard()
        } else {
            callingHolder?.hideKeyboard()
        }
    }

    override fun setupLocalView(uid: Int) {
        // Posts a ServiceCallRunnable carrying the uid to the UI thread.
        runOnUiThread(ServiceCallRunnable(this, uid, 1))
    }

    /**
     * Adds a TextureView to flRemoteView and binds the remote stream of the given uid to it.
     * Without an initialised engine only the empty view is added.
     */
    override fun setupRemoteView(uid: Int) {
        runOnUiThread {
            val textureView: TextureView?
            if (!RtcManager.getInstance().isInit) {
                textureView = TextureView(this)
            } else {
                textureView = RtcEngine.CreateTextureView(this)
            }
            callingHolder?.binding?.flRemoteView?.addView(textureView)

            val rtcManager = RtcManager.getInstance()
            if (rtcManager.isInit) {
                Log.e("[ RtcManager ]", "setupRemoteVideo ${rtcManager.rtcEngine}")
                rtcManager.rtcEngine?.setupRemoteVideo(VideoCanvas(textureView, 1, uid))
            } else {
                Log.e("[ RtcManager ]", "RtcManager not init")
            }
        }
    }

    override fun aboutCallBtn(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    /**
     * Handles the wait before a call can be answered. The pick-up button is hidden, decline is
     * disabled and dimmed to 0.3, and the waiting text is hidden. Both branches leave the same end
     * state.
     */
    override fun connecWait(duration: Long) {
        runOnUiThread {
            if (makeCallHolder == null) return@runOnUiThread
            val makeCall = makeCallHolder!!
            makeCall.binding?.tvCountDown?.text = "${duration}s"

            val isGone = makeCall.binding?.llPickUp?.visibility == View.GONE
            if (!isGone) {
                makeCall.binding?.llPickUp?.visibility = View.GONE
                makeCall.binding?.llDecline?.isEnabled = false
                makeCall.binding?.llDecline?.alpha = 0.3f
                makeCall.binding?.tvWating?.gone()
            } else {
                makeCall.binding?.llDecline?.isEnabled = false
                makeCall.binding?.llDecline?.alpha = 0.3f
                makeCall.binding?.tvWating?.gone()
            }

            // The interval emits 0, 1, 2… once per second, with the first value after one second.
            // bindUntilEvent ends the stream when the activity is destroyed.
            val observable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
            NetworkExecutors.threadPool
            makeCall.subscription = RxSchedulers.applySchedulers(observable)
                .subscribe { aLong ->
                    makeCall.binding?.tvCountDown?.text = "${(duration - aLong)}s"

                    // Worked example with duration 10: the ticks show "10s" down to "1s". On tick
                    // 9, (9 + 1) >= 10 holds, so decline is re-enabled at full alpha, the text is
                    // cleared and the subscription disposes itself.
                    val timeOut = (aLong + 1) >= duration
                    if (timeOut) {
                        this@CallActivity.aboutCallBtn(true)
                        makeCall.binding?.llDecline?.isEnabled = true
                        makeCall.binding?.llDecline?.alpha = 1.0f
                        makeCall.binding?.tvCountDown?.text = ""
                        makeCall.subscription?.dispose()
                    }
                }
        }
    }

    /**
     * Free time lasts while showSeconds is set and duration ≤ countSeconds. While it lasts,
     * freeTimeLayout is shown with the remaining time. When it ends, the layout animates out once,
     * because that branch only runs while the layout is still VISIBLE.
     */
    override fun updateCallDuration(
        duration: Long,
        showSeconds: Boolean,
        countSeconds: Int
    ) {
        runOnUiThread {
            if (callingHolder != null) {
                val visibility: Int? = callingHolder?.binding?.freeTimeLayout?.visibility
                val isFreeTime = showSeconds && duration <= countSeconds
                if (!isFreeTime && visibility != null && visibility == View.VISIBLE) {
                    val animation: Animation = AnimationUtils.loadAnimation(
                        this@CallActivity,
                        R.anim.anim_out
                    )
                    callingHolder?.binding?.freeTimeLayout?.startAnimation(animation)
                    callingHolder?.binding?.freeTimeLayout?.visibility = View.INVISIBLE
                }

                if (isFreeTime && (visibility == null || visibility != View.VISIBLE)) {
                    callingHolder?.binding?.freeTimeLayout?.visibility = View.VISIBLE
                }

                if (isFreeTime) {
                    // Remaining time is converted to milliseconds for TimeFormatter. For example,
                    // countSeconds 60 and duration 45 give 15000 ms.
                    val leftTime = (countSeconds - duration) * 1000
                    val leftTimeStr = TimeFormatter.format(leftTime)
                    callingHolder?.binding?.tvLeftTime?.text = getString(
                        R.string.video_time_remaining, leftTimeStr
                    )
                }
                // The running call time is updated on every call while the in-call layout exists.
                val durationStr = TimeFormatter.format(duration * 1000)
                callingHolder?.binding?.callTimeTv?.text = durationStr
            }

            // This fires only on the update where duration is exactly 1. Without camera
            // permission, one toast message is sent to the anchor at that moment rather than on
            // every tick.
            val needWarn = duration == 1L && !hasCameraPermission()
            if (needWarn) {
                val id: String = CommonCallManager.getInstance().anchorId
                val content = getString(R.string.send_no_camera_permission)
                presenter?.sendToastMessageText(content, id)
            }
        }
    }

    override fun onSendGiftSuccess(
        uid: Int,
        uname: String?,
        giftCount: Int,
        giftBean: GiftsBean?
    ) {
        // The sender's own gift is shown locally with the sent count.
        runOnUiThread {
            callingHolder?.showGift(giftCount, giftBean)
        }
    }

    override fun onSendMsgSuccess(message: ChatMessage) {
        runOnUiThread {
            // Messages this user sent go through the same handler as channel messages, so they
            // also appear in the chat list or gift layout.
            callingHolder?.handleMessage(message)
        }
    }

    override fun onReceiveBroadInfo(broadInfo: List<BroadcastInfo>) {

    }

    override fun onReceiveChannelMsg(message: ChatMessage) {
        runOnUiThread {
            callingHolder?.handleMessage(message)
        }
    }



    /**
     * Checks camera and microphone together and requests both if either is missing. The return
     * value is the state before any request, so false means a request has started and its result
     * comes later through the permission callbacks.
     */
    override fun askForCameraPermission(): Boolean {
        val hasCameraPermission: Boolean = EasyPermissions.hasPermissions(
            this@CallActivity,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        if (!hasCameraPermission) {
            EasyPermissions.requestPermissions(
                this@CallActivity,
                getString(R.string.str_permission_tips),
                permissionsCode,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        }
        return hasCameraPermission
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)

        // Grant and denial both refresh the manager's camera state, so it re-reads the permission
        // whatever the user chose.
        if (requestCode == permissionsCode && perms.contains(Manifest.permission.CAMERA)) {
            CommonCallManager.getInstance().refreshCameraState()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)

        if (requestCode == permissionsCode && perms.contains(Manifest.permission.CAMERA)) {
            CommonCallManager.getInstance().refreshCameraState()
        }
    }

    /**
     * Delivered on the main thread. Only the "accept_call_failed" event has an effect: it shows an
     * error message through the manager. Other event names are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: CallEvent) {
        Log.d("TAG", "onReceiveEvent: " + event.name)
        if (event.name == "accept_call_failed") {
            CommonCallManager.getInstance().showErrorMessage("同意接口失败", false)
        }
    }

    /**
     * Teardown runs before super.onDestroy. The player loses its listener and is released, both
     * video containers are emptied, and the gift layout's executors are stopped with shutdownNow,
     * which interrupts running tasks. The layout's references are then cleared and the chat
     * dismiss task is stopped.
     */
    override fun onDestroy() {
        if (callingHolder != null) {
            callingHolder?.binding?.videoPlayer?.setPlayerListener(null)
            callingHolder?.binding?.videoPlayer?.release()
            callingHolder?.binding?.flRemoteView?.removeAllViews()
            callingHolder?.binding?.localViewLayout?.removeAllViews()

            val giftLayout = callingHolder?.binding?.giftLayout
            if (giftLayout != null) {
                val giftExecutor = giftLayout.giftExecutor
                if (giftExecutor != null) {
                    giftExecutor.shutdownNow()
                    giftLayout.giftExecutor = null
                }
                val displayExecutor = giftLayout.displayExecutor
                if (displayExecutor != null) {
                    displayExecutor.shutdownNow()
                    giftLayout.displayExecutor = null
                }
                giftLayout.giftListener = null
                giftLayout.topGiftView = null
                giftLayout.bottomGiftView = null
                giftLayout.giftBasket = null
                giftLayout.giftAdapter = null
            }

            callingHolder?.getChatAdapter()?.stopDismissMessageTask()
        }

        // reset() disposes any countdown that is still running on the ringing layout.
        makeCallHolder?.reset()

        cancelTimer()

        super.onDestroy()
    }

    /**
     * Reads the shared payEventValue, sets the order source and the current anchor id, and stores
     * the object back.
     */
    fun setPaySource(source: String?) {
        val event: PayEvent = payEventValue
        event.order_source = source
        event.anchor_id = CommonCallManager.getInstance().anchorId.toString()
        payEventValue = event
    }

    /**
     * Shows a dialog offering to open the overlay-permission settings. On Android O and later the
     * general overlay screen opens. On M up to N the intent also names this package. Below M the
     * button does nothing.
     */
    private fun showSuspendPermissionDialog() {
        val message: String = getString(R.string.str_float_permission_tip)
        val negativeButton: String = getString(R.string.cancel)
        val positiveButton: String = getString(R.string.go_to)
        val alertDialog: AppAlertDialog = AppAlertDialog()
        // Opens the system screen for granting the overlay permission
        alertDialog.setOnButtonClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent: Intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // Opening the screen with REQUEST_SUSPEND_CODE makes onActivityResult call
                // miniCall(true) when the user comes back.
                startActivityForResult(intent, REQUEST_SUSPEND_CODE)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent: Intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_SUSPEND_CODE)
            }
        }
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putString("cancelText", negativeButton)
        bundle.putString("confirmText", positiveButton)
        alertDialog.showDialog(this, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; returning from the settings screen is enough to check
        // the permission again. miniCall(true) will not reopen the dialog if permission is still
        // missing.
        if (requestCode == REQUEST_SUSPEND_CODE) {
            miniCall(true)
        }
    }

    /**
     * Shrinks the call to a floating window when overlay permission is granted. Below M a
     * reflective check is used, M up to N uses Settings.canDrawOverlays, and O and later ask
     * AppOpsManager. Without permission, the dialog is shown only when isCheckSuccess is false.
     */
    fun miniCall(isCheckSuccess: Boolean) {
        val permissionGranted: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkFloatWindowPermission()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.i("DangerPermission", "else :" + Settings.canDrawOverlays(this@CallActivity))
            Settings.canDrawOverlays(this@CallActivity)
        } else {
            val appOpsManager: AppOpsManager? =
                getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            if (appOpsManager != null) {
                // Outside a binder transaction, Binder.getCallingUid returns this process's own
                // uid, so the app's own op mode is checked. A missing AppOpsManager counts as not
                // granted.
                val mode: Int = appOpsManager.checkOpNoThrow(
                    "android:system_alert_window",
                    Binder.getCallingUid(),
                    packageName
                )
                Log.i("DangerPermission", "mode:$mode")
                (mode == AppOpsManager.MODE_ALLOWED)
            } else {
                false
            }
        }
        if (permissionGranted) {
            // With permission, the mini-call flag is set before finishing. If the app is not in
            // the foreground, the floating view is requested through the LiveData and the
            // manager's call state is reset.
            CallMiniHelper.miniCallActive = true
            if (!ActivityManager.instance.isAppInForeground) {
                CallMiniHelper.getShowSuspendViewData().value = true
                CommonCallManager.getInstance().resetCallState()
            }
            this@CallActivity.finish()
        } else if (!isCheckSuccess) {
            showSuspendPermissionDialog()
        }
    }

    // Overlay permission check through the hidden AppOpsManager.checkOp on pre-Marshmallow devices
    private fun checkFloatWindowPermission(): Boolean {
        // Any reflection failure, or a field value that is not a String, gives false, so failure
        // is treated as no permission.
        try {
            val context: Class<*> = Class.forName("android.content.Context")
            val field: Field = context.getDeclaredField("APP_OPS_SERVICE")
            field.isAccessible = true
            val appOpsServiceName: Any? = field[context]
            if ((appOpsServiceName is String)) {
                val serviceName: String = appOpsServiceName
                val serviceObj: Any? = context.getMethod("getSystemService", String::class.java)
                    .invoke(this@CallActivity, serviceName)
                val clazz: Class<*> = Class.forName("android.app.AppOpsManager")
                val modeAllowedField: Field = clazz.getDeclaredField("MODE_ALLOWED")
                modeAllowedField.isAccessible = true
                val checkOpMethod: Method =
                    clazz.getMethod(
                        "checkOp",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )
                // The checkOp result is compared with MODE_ALLOWED, which is also read by
                // reflection.
                return ((checkOpMethod.invoke(
                    serviceObj,
                    24,
                    Binder.getCallingUid(), this@CallActivity.packageName
                ) as Int) == modeAllowedField.getInt(clazz))
            }
            return false
        } catch (ignore: java.lang.Exception) {
            return false
        }
    }

    /**
     * Acts only while the in-call layout exists. It hides the keyboard, mutes the player, applies
     * FakeVideoFilter to the video and opens the VIP charge dialog with a callback bound to this
     * activity.
     */
    override fun blurredFakeVideo() {
        runOnUiThread {
            val anchorId: String = CommonCallManager.getInstance().anchorId
            CommonCallManager.getInstance().getAnchorData(anchorId)?.anchor
            val holder = callingHolder
            if (holder != null) {
                holder.hideKeyboard()
                VideoPlayerManager.getInstance().setMuted(true)
                holder.binding?.videoPlayer?.setEffectFilter(FakeVideoFilter())
                StoreServiceProvider.showVipChargeDialog(
                    this@CallActivity,
                    12,
                    VipChargeCallback(this@CallActivity)
                )
            }
        }
    }

    /**
     * Holds the ringing layout. It binds the view, wires the decline, minimise and pick-up buttons
     * to listeners that receive this activity, and starts the receive-call Lottie animation.
     */
    inner class MakeCallHolder(view: View?) {

        var binding: LayoutMakeCallBinding? = null

        /**
         * The countdown subscription from connecWait. reset() disposes it.
         */
        var subscription: Disposable? = null

        /**
         * Gives the click listeners that receive this holder access to the outer activity.
         */
        val callActivity: CallActivity
            get() = this@CallActivity

        init {
            binding = view?.let { LayoutMakeCallBinding.bind(it) }
            binding?.llDecline?.setOnClickListener(CoinsClickListener(4, this@CallActivity, this))
            binding?.ivMini?.setOnClickListener(DispatchClickListener(this@CallActivity, 20))
            binding?.llPickUp?.setOnClickListener(
                com.applovin.impl.ui.listener.click.ActionClickListener(this@CallActivity, 19)
            )
            binding?.lottieView?.setAnimation("lottie/lottie_receive_call.json")
            binding?.lottieView?.playAnimation()

            val isIncoming: Boolean = CommonCallManager.getInstance().isIncoming
        }


         /**
          * Undoes what connecWait changed. The countdown stops, the pick-up button shows again,
          * decline is re-enabled at full alpha and the countdown text is cleared. Called from
          * startCall and onDestroy.
          */
         fun reset() {
            subscription?.dispose()

            binding?.lottieView?.clearAnimation()
            binding?.tvCountDown?.text = ""
            binding?.llPickUp?.visibility = View.VISIBLE
            binding?.llDecline?.isEnabled = true
            binding?.llDecline?.alpha = 1.0f
        }


    }

    /**
     * Holds the in-call layout. Its adapter, emoji popup, player options and animators are lazy,
     * so each is created on first use and then reused.
     */
    inner class CallingHolder(view: View?) {

        var binding: LayoutCallingBinding? = null

        val callActivity: CallActivity
            get() = this@CallActivity

        private val gson = lazy { Gson() }

        private val chatAdapter: Lazy<VideoChatAdapter> = lazy {
            VideoChatAdapter(binding?.root?.context)
        }
        /**
         * The popup's first use requires both the root view and etMessageInput. The !! throws if
         * the binding lacks either.
         */
        private val emojiPopup: Lazy<com.vanniktech.emoji.EmojiPopup> = lazy {
            com.vanniktech.emoji.EmojiPopup(binding?.root!!,
                binding?.etMessageInput!!)
        }

        private val gsyVideoOptionBuilder: Lazy<GSYVideoOptionBuilder> = lazy {
            GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setLooping(true)
                .setVideoTitle("title")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("CallActivity")
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setPlayPosition(0)
                .setStartAfterPrepared(false)
        }

        /**
         * The like and program animators slide their layout from -200 px to 1 px on translationX.
         * Each is reused, so starting one again replays the same slide.
         */
        val sendLikeAnim: Lazy<ObjectAnimator> = lazy {
            ObjectAnimator.ofFloat(
                binding?.sendLikeLayout!!,
                "translationX", -200f, 1f
            )
        }

        private val receiveLikeAnim: Lazy<ObjectAnimator> = lazy {
            ObjectAnimator.ofFloat(
                binding?.receiveLikeLayout!!,
                "translationX", -200f, 1f
            )
        }

        private val sendProgramAnim: Lazy<ObjectAnimator> = lazy {
            ObjectAnimator.ofFloat(
                binding?.cslProgramLayout!!,
                "translationX", -200f, 1f
            )
        }


        /**
         * Wires the chat list to the lazy adapter and starts its message-dismiss task, which
         * onDestroy stops. It also sets the microphone button as active and the camera button as
         * not selected to begin with.
         */
        init {
            binding = view?.let { LayoutCallingBinding.bind(it) }

            val giftAdapter = GiftAdapter()
            binding?.giftLayout?.setGiftAdapter(giftAdapter)
            val linearLayoutManager = LinearLayoutManager(binding?.root?.context)
            binding?.chatRecyclerView?.layoutManager = linearLayoutManager
            binding?.chatRecyclerView?.adapter = chatAdapter.value
            chatAdapter.value.startDismissMessageTask()
            binding?.flMike?.isActivated = true
            binding?.flCloseCarmer?.isSelected = false

            // Users whose type is 4 do not see the program button.
            binding?.ivVideoProgram?.visibility =
                if (AccountManager.getInstance().getUserType() == 4) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // The program guide dialog and the analytics event at the end of init both run each
            // time a CallingHolder is created.
            ProgramProvider.showProgramGuideDialog(this@CallActivity, false)

            binding?.let {
                it.videoPlayer?.setPlayerListener(
                    PlayerEventListener(
                        this,
                        this@CallActivity
                    )
                )
            }

            binding?.ivCallClose?.setOnClickListener(
                HangUpClickListener(
                    2, this@CallActivity, this
                )
            )
            binding?.ivCallReport?.setOnClickListener(
                app.call.listeners.CallReportClickListener(
                    this, 15
                )
            )

            binding?.tvLeftTimePay?.setOnClickListener(
                PayClickListener(3)
            )

            binding?.llMessageBox?.setOnClickListener(
                com.applovin.impl.adview.activity.dispatch.ViewClickListener(this, 21)
            )

            binding?.ivVideoGift?.setOnClickListener(
                GiftClickRouter(
                    2, this, this@CallActivity
                )
            )

            binding?.flSwitchCamera?.setOnClickListener(
                SwitchCameraClickListener(1)
            )

            binding?.flCloseCarmer?.setOnClickListener(
                CameraClickHandler(
                    3, this, this@CallActivity
                )
            )

            binding?.flMike?.setOnClickListener(
                CallControlClickHandler(this, 12)
            )

            binding?.ivMessageEmoji?.setOnClickListener(
                DialogClickListener(
                    this, 14
                )
            )
            binding?.ivMessageEmojiOuter?.setOnClickListener(
                MiscClickRouter(
                    this, 10
                )
            )
            binding?.etMessageInputOuter?.setOnClickListener(
                DialogClickRouter(
                    this, 15
                )
            )

            binding?.etMessageInput?.setOnClickListener(
                ChatClickRouter(
                    3, this, this@CallActivity
                )
            )
            binding?.etMessageInput?.addTextChangedListener(MessageTextWatcher(this))

            binding?.ivMessageSend?.setOnClickListener(
                SendMessageClickListener(
                    3, this, this@CallActivity
                )
            )

            binding?.likeImg?.setOnClickListener(
                LikeCallClickListener(
                    4, this, this@CallActivity
                )
            )

            binding?.ivVideoProgram?.setOnClickListener(
                ProgramClickListener(
                    2, this@CallActivity, this
                )
            )

            val params = LinkedHashMap<String, Any>()
            params["anchor_id"] = CommonCallManager.getInstance().anchorId.toString()
            AnalyticsTracker.track("click_program_list_video", params)

        }

        fun getChatAdapter(): VideoChatAdapter {
            return chatAdapter.value
        }

        fun getEmojiPopup(): com.vanniktech.emoji.EmojiPopup {
            return emojiPopup.value
        }

        /**
         * Hides the soft keyboard for the message input, then posts a DeferredAction on this
         * holder to the UI thread.
         */
        fun hideKeyboard() {
            CallDialogHelper.hideKeyboard(this@CallActivity, binding?.etMessageInput)
            this@CallActivity.runOnUiThread(
                DeferredAction(this, 7)
            )

        }

        /**
         * Showing the keyboard is posted to the UI thread as a ShowKeyboardTask.
         */
        fun showKeyboard() {
            this@CallActivity.runOnUiThread(
                ShowKeyboardTask(8, this, this@CallActivity)
            )
        }


        /**
         * A gift stays on screen for 3000 ms by default. Only a dynamic stay_time above 3 seconds
         * replaces that. For example, stay_time 5 gives 5000 ms, while 2 or 3 keeps 3000.
         */
        fun showGift(giftCount: Int, giftBean: GiftsBean?) {
            var duration = 3000L
            val dynamic = giftBean?.dynamic
            if (dynamic != null) {
                if (dynamic.stay_time > 3) {
                    duration = (dynamic.stay_time * 1000).toLong()
                }
            }
            // A null giftBean shows nothing. The item is queued under the local uid with the gift
            // id, mid-size picture and count.
            giftBean?.let {

                val uid: Int = AccountManager.getInstance().uid.toInt()
                giftBean.name
                val giftItem = GiftItem(
                    duration, uid, giftBean.id, giftBean.mid_pic
                ).apply {
                    count = giftCount
                }

                val giftLayout = binding?.giftLayout
                if (giftLayout != null) {
                    val giftBasket = giftLayout.giftBasket
                    if (giftBasket != null) {
                        // The gift is dropped when the layout or basket is null, or when put is
                        // interrupted; the interruption is only logged.
                        try {
                            giftBasket.queue.put(giftItem)
                            Log.d("GiftBasket", "puted size:" + giftBasket.queue.size)
                        } catch (e: InterruptedException) {
                            Log.d(giftLayout.logTag, "IllegalStateException=" + e.message)
                        }
                    }
                }
            }

        }

        /**
         * Chooses how to handle a message by its content type. Gifts go to showGift, toasts are
         * shown, likes from others animate, and text and program messages are added to the chat
         * list. Any other type is ignored.
         */
        fun handleMessage(message: ChatMessage) {
            val content = message.content
            if (content is GiftMessage) {
                val giftBean = content.toGiftBean()
                // A gift whose conversion gives null is not shown.
                if (giftBean != null) {
                    showGift(content.count, giftBean)
                }
            } else if (content is ToastMessage) {

                CallNoticeHelper.getInstance()
                    .showToast(0, content.message_content)
            } else if (content is LikeMessage) {
                // The user's own likes are skipped here, so only likes from the other side trigger
                // the receive animation.
                if (message.senderId != AccountManager.getInstance().uid) {

                    binding?.receiveLikeLayout?.visibility = View.VISIBLE
                    receiveLikeAnim.value.duration = 300
                    receiveLikeAnim.value.repeatCount = 0
                    receiveLikeAnim.value.interpolator = LinearInterpolator()
                    receiveLikeAnim.value.start()


                    // After 3500 ms a DeferredTaskRunnable is posted on this holder.
                    binding?.receiveLikeLayout?.postDelayed(
                        com.applovin.impl.adview.activity.dispatch.DeferredTaskRunnable(this, 7),
                        3500
                    )

                }
            } else if (content is TextMessage) {

                chatAdapter.value.add(message)
                // add runs first, so the count is at least 1 and count - 1 is the message just
                // added.
                var count = chatAdapter.value.getItemCount()
                binding?.chatRecyclerView?.smoothScrollToPosition(count - 1)
            } else if (content is ProgramMessage) {
                chatAdapter.value.add(message)
                var count = chatAdapter.value.getItemCount()
                binding?.chatRecyclerView?.smoothScrollToPosition(count - 1)
            }
        }

    }

    /**
     * Does nothing when isLiked is false. Otherwise the stored like state of the current anchor is
     * flipped, and a like message is sent only when the state becomes true. For example, false
     * becomes true and the message is sent.
     */
    override fun onLikeAnchor(isLiked: Boolean) {
        if (!isLiked) return
        val uid: String = CommonCallManager.getInstance().anchorId
        val anchor: AnchorData? = CommonCallManager.getInstance().getAnchorData(uid)
        if (anchor != null) {
            anchor.anchor?.let { anchorBean ->
                anchorBean.isLike_state = !anchorBean.isLike_state
                if (anchorBean.isLike_state) {
                    presenter?.sendLikeMessage(anchorBean.id.toString())
                }
            }
        }
        // The like button is hidden even when no anchor data was found.
        callingHolder?.binding?.likeImg?.visibility = View.INVISIBLE
    }
}
