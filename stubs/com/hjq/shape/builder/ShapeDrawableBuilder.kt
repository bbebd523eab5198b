// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, not served): gathers gradient colours
// and an angle, and build() sets them on its view as a GradientDrawable background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var colors = intArrayOf()
    private var angle = 0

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
}
