package com.ui.view.rollingtextview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose digits roll to a new number; here the number is set at once. */
class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var interpolator: Interpolator? = null

    fun setAnimationInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    /** Starts rolling to the text set next; here it shows at once. */
    fun startAnimation() {
    }
}
