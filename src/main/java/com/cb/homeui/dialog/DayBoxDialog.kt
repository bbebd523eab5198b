/*
 * Shows the daily diamond box as a full-screen overlay that swallows touches and back releases.
 * show() attaches the view to a parent and then does one of two things: it asks UserRepo for the
 * award at once, or it shows a countdown layout that ticks every second and asks for the award
 * when time runs out. After a watched ad, getDoubleAward requests index 2 and swaps in a turntable
 * layout. getDoubleCoin then requests index 3 and spins the turntable to the slot for the returned
 * multiplier, showing the new reward when the spin ends. Detaching disposes the countdown and
 * drops the listener.
 */
package com.cb.homeui.dialog

import action.DeferredAction
import account.AccountManager
import analytics.AnalyticsTracker
import anim.BoxMoveRunnable
import android.content.Context
import app.rx.RxSchedulers
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import app.picker.AppContextHolder
import app.websocket.handler.ResponseObserver
import com.cb.advert.AdvertFactory
import com.cb.homeui.R
import com.cb.homeui.databinding.LayoutDayBoxAwaitBinding
import com.cb.homeui.databinding.LayoutDayBoxBinding
import com.cb.homeui.databinding.LayoutDoubleBoxBinding
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.payEventValue
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import app.call.listeners.DialogClickListener
import util.TimeFormatter
import app.transfer.ColorUtils

class DayBoxDialog : LinearLayout {

    private var dayBoxBinding: LayoutDayBoxBinding? = null
    private var doubleBoxBinding: LayoutDoubleBoxBinding? = null
    /**
     * Set only in the countdown branch of show(); its views are the ones the tick callback keeps
     * updating.
     */
    private var awaitBinding: LayoutDayBoxAwaitBinding? = null
    private var boxListener: BoxListener? = null
    val listener: BoxListener? get() = boxListener
    /**
     * Held so the countdown can stop itself once it passes zero, and so onDetachedFromWindow can
     * stop it.
     */
    private var countdownDisposable: Disposable? = null
    var rotate: RotateAnimation? = null
    var turntableRotation: RotateAnimation? = null
    var adFinish = false
    var turntableConfig: List<String>? = null
    /**
     * Stays 1 until an index-3 response supplies the real multiplier; getDoubleCoin uses it for
     * both the turntable angle and the title text.
     */
    private var multiple = 1
    private var rewardDiamonds = 0;

    private var parent: ViewGroup? = null

    /**
     * Seconds left in the countdown; the tick callback decrements it once per tick.
     */
    private var remainingSeconds: Long = 0L
    private var totalSeconds: Long = DAY_BOX_AWAIT_SEC

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Being clickable consumes touches, so views under the overlay do not get them.
        isClickable = true
        // Focus is needed, or the key listener below never receives the back key.
        isFocusableInTouchMode = true
        requestFocus()
        // Only the release of back is consumed; its press and every other key return false and
        // pass on.
        this.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    fun show(
        parent: ViewGroup?,
        await: Boolean,
        passSec: Long?,
        totalDuration: Long?,
        turntable: List<String>?,
    ) {
        this.parent = parent
        // A null passSec becomes 0, which makes the countdown branch skip ticking and request the
        // award at once.
        this.remainingSeconds = passSec ?: 0
        this.totalSeconds = totalDuration ?: DAY_BOX_AWAIT_SEC
        this.turntableConfig = turntable
        // The box covers the whole parent.
        parent?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // When await is true, the countdown layout is skipped and the award is requested straight
        // away.
        if (await) {
            UserRepo.getDailyDiamondBoxAward(
                DEFAULT_INDEX,
                DayBoxLoadCallback(this)
            )
        } else {
            val awaitView = LayoutInflater.from(context).inflate(R.layout.layout_day_box_await, null)
            awaitBinding = LayoutDayBoxAwaitBinding.bind(awaitView)
            addView(awaitView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            awaitBinding?.apply {
                llPlayAd.visibility = View.GONE
                tvNoThanks.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBarTv.visibility = View.VISIBLE
                backLightImg.playAnimation()
                // Progress is the elapsed share of the total; for example, 16200 left of 64800
                // gives (1 - 0.25) * 100 = 75%.
                val progress = (1.0f - remainingSeconds.toFloat() / totalSeconds) * 100
                progressBarTv.text = "${progress.toInt()}%"
                progressBar.progress = progress.toInt()
                leftTimeTv.text = TimeFormatter.format(remainingSeconds * 1000)

                if (remainingSeconds > 0) {
                    // The first tick comes one second after subscribing, and ticks repeat every
                    // second after that.
                    countdownDisposable = RxSchedulers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS))
                        .subscribe {
                            // The count drops before the check, so the award request fires one
                            // tick after zero; for example, 2 left shows 1, then 0, then requests
                            // on the third tick at -1.
                            remainingSeconds--
                            if (remainingSeconds < 0) {
                                countdownDisposable?.dispose()
                                // The countdown views are removed before the request, so the
                                // callback starts with an empty container.
                                removeAllViews()
                                UserRepo.getDailyDiamondBoxAward(
                                    DEFAULT_INDEX,
                                    DayBoxLoadCallback(this@DayBoxDialog)
                                )
                            } else {
                                val progressValue = (1.0f - remainingSeconds.toFloat() / totalSeconds) * 100
                                progressBarTv.text = "${progressValue.toInt()}%"
                                progressBar.progress = progressValue.toInt()
                                leftTimeTv.text = TimeFormatter.format(remainingSeconds * 1000)
                            }
                        }
                } else {
                    // A start value of zero or less removes the just-added countdown layout and
                    // requests the award without ticking.
                    removeAllViews()
                    UserRepo.getDailyDiamondBoxAward(
                        DEFAULT_INDEX,
                        DayBoxLoadCallback(this@DayBoxDialog)
                    )
                }

                // The double-box layout wires its close button with the same code 6.
                closeBtn.setOnClickListener(DialogClickListener(this@DayBoxDialog, 6))
                // Horizontal start of the box move: half the screen width, minus dp2px(180)/5.6,
                // plus half of dp2px(32).
                val startX =
                    ColorUtils.getScreenWidth(context) / 2 - ColorUtils.dp2px(
                        context,
                        180f
                    ) / 5.6 + ColorUtils.dp2px(context, 32f) / 2
                // Vertical start: half the display height, plus dp2px(180)/5.6, minus the status
                // bar height.
                val startY =
                    context.resources.displayMetrics.heightPixels / 2 + ColorUtils.dp2px(
                        context,
                        180f
                    ) / 5.6 - ColorUtils.getStatusBarHeight(context)
                // The runnable is posted, not run, so it runs after work already queued on the
                // view, such as the pending layout.
                dayBoxImg.post(BoxMoveRunnable(this@DayBoxDialog, startX, startY))
            }

            AnalyticsTracker.thinkingAnalytics?.track("daily_box_cool", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("daily_box_cool", null)
        }
    }

    /**
     * Called only from loadAdForCoins, when the ad succeeds; it requests index 2.
     */
    private fun getDoubleAward() {
        UserRepo.getDailyDiamondBoxAward(2, object : ResponseObserver<DayBoxData>(null) {
            override fun onFailure(e: Throwable?) {
                boxListener?.onLoadError()
            }

            override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                // Whatever layout is current is replaced by the turntable layout.
                removeAllViews()
                val view = LayoutInflater.from(context).inflate(R.layout.layout_double_box, null)
                doubleBoxBinding = LayoutDoubleBoxBinding.bind(view)
                doubleBoxBinding?.turntableImg?.setImageDrawable(TurntableDrawable(turntableConfig, resources.displayMetrics.density))
                addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                // DeferredAction with code 4 runs three seconds after the turntable appears.
                view.postDelayed(DeferredAction(this@DayBoxDialog, 4), 3000L)
                doubleBoxBinding?.coinNumTv?.text = response?.data?.diamonds.toString()
                doubleBoxBinding?.closeBtn?.setOnClickListener(DialogClickListener(this@DayBoxDialog, 6))
                val map = LinkedHashMap<String, Any>()
                // A missing diamonds value is tracked as 0.
                map["reward"] = response?.data?.diamonds ?: 0
                AnalyticsTracker.track("daily_box_multiple", map)
            }
        })
    }

    /**
     * Requests index 3 and animates the turntable that getDoubleAward inflated; if that layout is
     * not present, the binding calls do nothing.
     */
    internal fun getDoubleCoin() {
        UserRepo.getDailyDiamondBoxAward(3, object : ResponseObserver<DayBoxData>(null) {
            override fun onFailure(e: Throwable?) {
                boxListener?.onLoadError()
            }

            override fun onSuccess(response: BaseResponse<DayBoxData>?) {
                // Kept in a field because the animation-end callback reads it later.
                rewardDiamonds = response?.data?.diamonds ?: 0
                response?.data?.let { multiple = it.multiple }
                // A null config gives slot 1, while a label absent from the config gives -1, which
                // means no rotation. For example, if "x3" is at index 2, the angle is 2 * 22.5 +
                // 11.25 = 56.25 degrees.
                val index = turntableConfig?.indexOf("x$multiple") ?: 1
                // each turntable slot spans 22.5 degrees; point at the middle of the matching slot
                val degrees = if (index < 0) 0f else index * 22.5f + 11.25f
                // The pivot sits at 75% of the image width and 50% of its height, not at the
                // centre.
                turntableRotation = RotateAnimation(
                    0f,
                    degrees,
                    Animation.RELATIVE_TO_SELF,
                    0.75f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                turntableRotation?.interpolator = LinearInterpolator()
                turntableRotation?.duration = 500L
                // fillAfter keeps the wheel at its final angle instead of snapping back to 0.
                turntableRotation?.fillAfter = true
                turntableRotation?.setAnimationListener(object : Animation.AnimationListener {
                    // The reward text and the multiplied title change only when the spin finishes,
                    // not when the response arrives.
                    override fun onAnimationEnd(animation: Animation?) {
                        doubleBoxBinding?.coinNumTv?.text = "$rewardDiamonds"
                        doubleBoxBinding?.titleTv?.text = context.getString(R.string.day_box_multiplied, multiple)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationStart(animation: Animation?) {}
                })
                doubleBoxBinding?.turntableImg?.startAnimation(turntableRotation)
                val map = LinkedHashMap<String, Any>()
                map["reward"] = rewardDiamonds
                // Sends the same event name as getDoubleAward, here with the multiplied reward.
                AnalyticsTracker.track("daily_box_multiple", map)
            }
        })
    }

    fun setBoxListener(listener: BoxListener?) {
        boxListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, ticks would keep running and could request the award after the view is
        // gone.
        countdownDisposable?.dispose()
        boxListener = null
    }

    /**
     * Changes the shared payEventValue so that the call placed next is tagged with "box_call" and
     * the anchor id.
     */
    private fun setPaySource(anchorId: String) {
        payEventValue = payEventValue.apply {
            order_source = "box_call"
            anchor_id = anchorId
        }
    }

    interface BoxListener {
        fun onReceive()
        fun onClose()
        fun onAdReward()
        fun onLoadError()
    }

    companion object {
        /**
         * Default countdown length: 64800 seconds is 18 hours.
         */
        private const val DAY_BOX_AWAIT_SEC = 64800L
        /**
         * Index 1 is the first award request; getDoubleAward and getDoubleCoin use indexes 2 and
         * 3.
         */
        private const val DEFAULT_INDEX = 1

        @JvmStatic
        fun loadAdForCoins(dialog: DayBoxDialog) {
            // When the account state equals 4, no ad is shown, and neither callback runs, not even
            // onLoadError.
            if (AccountManager.getInstance().getState() != 4) {
                AdvertFactory.showAd(
                    "daily_box_receive",
                    { dialog.getDoubleAward() },
                    { dialog.boxListener?.onLoadError() }
                )
            }
        }

        @JvmStatic
        fun callSelectedAnchor(adapter: DayBoxAnchorAdapter, dialog: DayBoxDialog) {
            // With no anchor selected, no call is placed, but the dialog is still dismissed below.
            val selectAnchor = adapter.selectAnchor
            if (selectAnchor != null) {
                dialog.setPaySource(selectAnchor.id.toString())
                CallingServiceProvider.call("box_call", selectAnchor.id.toString())
            }
            SignServiceProvider.dismissDayBoxDialog()
        }

        @JvmStatic
        fun animateImage(view: ImageView?, offsetX: Int, offsetY: Int, scale: Float, duration: Long) {
            // Direction comes from the app context's locale, not from the view's own layout
            // direction.
            val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(
                AppContextHolder.context.resources.configuration.locale
            ) == ViewCompat.LAYOUT_DIRECTION_RTL
            // the horizontal offset points the other way in left-to-right layouts
            var translationX = offsetX.toFloat()
            if (!isRtl) {
                // In left-to-right layouts the offset is negated; for example, offsetX 20 becomes
                // -20.
                translationX = -translationX
            }
            // Translations are absolute values, not added to the current ones, and a null view
            // makes this a no-op.
            view?.animate()?.setDuration(duration)?.scaleX(scale)?.scaleY(scale)
                ?.translationX(translationX)?.translationY(offsetY.toFloat())
        }
    }

}
