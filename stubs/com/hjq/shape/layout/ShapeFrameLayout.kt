// Stand-in for ShapeView's ShapeFrameLayout (com.hjq.shape, not served): a FrameLayout whose
// builder paints a solid colour background.
package com.hjq.shape.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder = Builder()

    inner class Builder {
        var solidColor: Int = 0
        var solidGradientColors: IntArray? = null

        fun intoBackground() {
            background = GradientDrawable().apply {
                val colors = solidGradientColors
                if (colors != null) this.colors = colors else setColor(solidColor)
            }
        }
    }
}
