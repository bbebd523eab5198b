package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/** The strip of store broadcasts above the products. */
class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Shows the lines, one under the other, in the colour given; [onEnd] runs once they stand. */
    fun showBroadcast(show: Boolean, textColorRes: Int, lines: List<String>, onEnd: () -> Unit) {
        removeAllViews()
        if (show) {
            addView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, textColorRes))
                text = lines.joinToString("\n")
            })
        }
        onEnd()
    }
}
