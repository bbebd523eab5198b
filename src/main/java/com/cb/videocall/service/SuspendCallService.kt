/*
 * Runs a foreground service that shows an in-call bubble in a system overlay window while the call
 * is minimized. Two LiveData streams from CallMiniHelper drive it: one adds or removes the bubble,
 * and the other swaps in a closed-call icon and removes the bubble a second later. A dragged
 * bubble writes its final position back to CallMiniHelper, and the next bubble shown starts there.
 * windowManager is assigned only in showWindow, which is also the only place floatRootView is set,
 * so each removal that first checks floatRootView finds windowManager initialized.
 */
package com.cb.videocall.service

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.picker.AppContextHolder
import com.cb.videocall.CallMiniHelper
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.library.common.service.LifecycleService
import app.transfer.ColorUtils

class SuspendCallService : LifecycleService() {
    private val notificationId = 0x1104
    private lateinit var windowManager: WindowManager
    private var floatRootView: View? = null

    // Moves the floating window with the finger and stores its position after a drag
    class DragTouchListener(private val params: WindowManager.LayoutParams, private val manager: WindowManager?) :
        View.OnTouchListener {
        /**
         * downX and downY track the last finger position for per-event deltas, while startX and
         * startY keep the down point for the drag threshold.
         */
        private var downX = 0
        private var downY = 0
        private var startX = 0
        private var startY = 0
        private var moved = false
        /**
         * Returning true consumes the event, so once moved is set the view's own handling,
         * including the click on release, is skipped; ACTION_DOWN returns false so a tap still
         * reaches the click listener.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = false
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    startX = downX
                    startY = downY
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX.toInt()
                    val newY = event.rawY.toInt()
                    // Example: a down at (100, 200) followed by a move to (105, 203) shifts the
                    // window by (5, 3); a further move to (112, 203) is 12 px from the start in x
                    // and marks a drag.
                    val movedX = newX - downX
                    val movedY = newY - downY
                    downX = newX
                    downY = newY

                    params.x += movedX
                    params.y += movedY

                    manager?.updateViewLayout(v, params)

                    // A move of more than 10 px from the down point counts as a drag, so small finger
                    // jitter still lets the tap reach the click listener.
                    if (Math.abs(newX - startX) > 10 || Math.abs(newY - startY) > 10) {
                        moved = true
                    }
                }

                else -> {
                    // Reached on release or cancel; only a drag stores the position, so a tap
                    // leaves the saved location unchanged.
                    if (moved) {
                        CallMiniHelper.bubbleX = params.x
                        CallMiniHelper.bubbleY = params.y
                    }
                }
            }
            return moved
        }
    }

    @Override
    override fun onCreate() {
        super.onCreate()
        Log.i("[ CallManager ] ", "service onCreate")
        // The foreground state and its notification are set up as soon as the service is created,
        // before any bubble is shown.
        startForeground(notificationId, createServiceNotification())
        initObserver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    @Override
    override fun onDestroy() {
        // Both forms drop the notification together with the foreground state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        Log.i("[ CallManager ] ", "service onDestroy")
        // Removing the bubble here keeps the overlay window from outliving the service.
        hideFloatView()
        CallMiniHelper.getShowSuspendViewData().removeObservers(this)
        CallMiniHelper.callStatusData.value.removeObservers(this)
        super.onDestroy()
    }


    private fun initObserver() {
        Log.i("[ CallManager ] ", "initObserver: ${1111}")
        // Each true value adds a bubble through showWindow; false removes the current one.
        CallMiniHelper.getShowSuspendViewData().observe(this) {
            if (it) {
                showWindow()
            } else {
                hideFloatView()
            }
        }

        // The LiveData sits inside callStatusData's value; only true triggers the closed-call
        // display, and false is ignored.
        CallMiniHelper.callStatusData.value.observe(this) {
            Log.d("[ CallManager ] ", "_CallStatusData:===${it} ")
            if (it) {
                showHungUpView()
            }
        }
    }

    private fun showHungUpView() {
        Log.i("[ CallManager ] ", "showHungUpView:${floatRootView}")
        Log.i("[ CallManager ] ", "showHungUpView:${floatRootView?.windowToken}")
        // A windowToken exists only while the view is attached, so nothing happens when no bubble
        // is on screen.
        if (floatRootView != null && floatRootView?.windowToken != null) {
            val img = floatRootView?.findViewById<ImageView>(R.id.avatar_img)
            img?.setImageResource(R.drawable.ic_call_closed)

            // The closed icon stays visible for one second before this bubble's window is removed,
            // unless it was hidden meanwhile; a bubble shown since then stays.
            val view = floatRootView
            img?.postDelayed({
                if (view?.windowToken != null) windowManager.removeView(view)
                if (floatRootView === view) floatRootView = null
            }, 1000)
        }
    }

    private fun hideFloatView() {
        Log.i("[ CallManager ] ", "service hideFloatView:${floatRootView}")
        Log.i("[ CallManager ] ", "service hideFloatView:${floatRootView?.windowToken}")
        // Clearing floatRootView marks that no bubble is attached for later calls to this method
        // and showHungUpView.
        if (floatRootView != null && floatRootView?.windowToken != null) {
            windowManager.removeView(floatRootView)
            floatRootView = null
        }
    }

    private fun showWindow() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        Log.i("MainPresenter", "service showWindow")
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay?.getMetrics(metrics)
        val params = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY needs the overlay permission on O and later; TYPE_PHONE is used
        // before that.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // Not focusable keeps key input with the app behind, and not touch modal lets touches
        // outside the bubble reach the windows below.
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.START or Gravity.TOP
        // The default spot is near the top right: x is the screen width minus the dp2px result for
        // 40, and y is the dp2px result for 50, both measured from the top-left gravity.
        params.x = metrics.widthPixels - ColorUtils.dp2px(AppContextHolder.context, 40f)
        params.y = ColorUtils.dp2px(AppContextHolder.context, 50f)

        floatRootView = LayoutInflater.from(this).inflate(R.layout.layout_mini_video_call, null)
        // A tap hides the bubble through the LiveData, leaves mini mode and reopens the full call
        // page; postValue delivers the hide on the main thread after this handler returns.
        floatRootView?.setOnClickListener {
            CallMiniHelper.miniCallActive = false
            CallMiniHelper.getShowSuspendViewData().postValue(false)
            CommonCallManager.instance.exitMiniMode()
            CommonCallManager.instance.openCallPage()
        }
        // The listener holds the same params object passed to addView, so drags and
        // updateInitLocation both change this one layout.
        floatRootView?.setOnTouchListener(DragTouchListener(params, windowManager))
        windowManager.addView(floatRootView, params)
        // Posted so the stored position is applied once the view is attached; until then the
        // bubble sits at the default spot.
        floatRootView?.post {
            updateInitLocation(params, windowManager)
        }
    }

    // Restores the position stored after the last drag
    private fun updateInitLocation(params: WindowManager.LayoutParams, manager: WindowManager?) {
        // (0, 0) counts as no stored position, so a bubble dragged to exactly the top-left corner
        // is not put back there.
        if (CallMiniHelper.bubbleX != 0 || CallMiniHelper.bubbleY != 0) {
            floatRootView?.let {
                params.x = CallMiniHelper.bubbleX
                params.y = CallMiniHelper.bubbleY
                manager?.updateViewLayout(it, params)
            }
        }
    }
}
