/*
 * Runs a countdown against SystemClock.uptimeMillis. start fixes an end time, and a Runnable
 * re-posted on the view each second works out the time left from that end time, shows it and tells
 * both kinds of listener. Ticking stops at zero or when the view is detached.
 */
package com.ui.view

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Told each second of a countdown with the milliseconds left. */
interface TickListener {
    fun onTick(time: Long)
}

/** Counts down to zero once a second, showing the time left as HH:MM:SS (days add to the hours). */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /** The time left, split for the tick function. */
    class Time(val day: Long, val hour: Long, val minute: Long, val second: Long)

    private var colonColor: Int? = null
    private var tickListener: TickListener? = null
    private var timeListener: ((Time) -> Unit)? = null
    private var endAt = 0L
    private val ticker = object : Runnable {
        override fun run() {
            val left = (endAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
            show(left)
            if (left > 0) postDelayed(this, 1000)
        }
    }

    fun setTextColonColor(color: Int) {
        colonColor = color
    }

    fun setTextBg(drawable: Int) = setBackgroundResource(drawable)

    fun setOnTickListener(listener: TickListener?) {
        tickListener = listener
    }

    fun setOnTickListener(listener: (Time) -> Unit) {
        timeListener = listener
    }

    /** Starts counting down [millis]. */
    fun start(millis: Long) {
        // Drops any pending tick so that a restart never leaves two loops posting.
        removeCallbacks(ticker)
        endAt = SystemClock.uptimeMillis() + millis
        ticker.run()
    }

    private fun show(left: Long) {
        // Rounds up to whole seconds: 1500 ms left shows 00:00:02, and only 0 shows 00:00:00.
        val seconds = (left + 999) / 1000
        val time = Time(seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
        // Hours come from the total seconds, not time.hour: 90061 s is day 1, hour 1, but shows as
        // 25:01:01.
        val label = SpannableString(String.format("%02d:%02d:%02d", seconds / 3600, time.minute, time.second))
        colonColor?.let { color ->
            label.indices.filter { label[it] == ':' }.forEach {
                label.setSpan(ForegroundColorSpan(color), it, it + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = label
        // Passes the rounded-up value, whole seconds in milliseconds, not the exact remainder.
        tickListener?.onTick(seconds * 1000)
        timeListener?.invoke(time)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(ticker)
    }
}
