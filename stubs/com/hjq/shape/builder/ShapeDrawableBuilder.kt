// Stand-in for ShapeView's drawable builder (com.hjq.shape, not served). Gradient colours and an angle:
// build() sets them as the view's background. The solid colour, the solid gradient colours (null for
// none) and the four corner radii: intoBackground() draws them as the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var colors = intArrayOf()
    private var angle = 0
    var solidColor: Int = 0
    var solidGradientColors: IntArray? = null
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f
    var bottomRightRadius: Float = 0f

    fun setColors(colors: IntArray): ShapeDrawableBuilder = apply { this.colors = colors }

    fun setAngle(angle: Int): ShapeDrawableBuilder = apply { this.angle = angle }

    fun build() {
        val orientation = when ((angle % 360 + 360) % 360) {
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        view.background = GradientDrawable(orientation, colors)
    }

    fun intoBackground() {
        val drawable = GradientDrawable()
        val colors = solidGradientColors
        if (colors != null) drawable.colors = colors else drawable.setColor(solidColor)
        drawable.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
        view.background = drawable
    }
}

/** ShapeView's text colour builder: intoTextColor() applies textColor. */
class TextColorBuilder(private val view: android.widget.TextView) {
    var textColor: Int = 0

    fun intoTextColor() = view.setTextColor(textColor)
}
