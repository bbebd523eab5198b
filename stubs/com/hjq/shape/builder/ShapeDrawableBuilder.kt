// Stand-in for ShapeView's drawable builder (com.hjq.shape, not served). Under the readable names:
// gradient colours and an angle, build() sets them as the view's background. Under the short member names
// the obfuscated app calls: e the solid colour, o the gradient colours (null for none), k..n the corner
// radii (top-left, top-right, bottom-left, bottom-right); c() draws them as the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var colors = intArrayOf()
    private var angle = 0
    @JvmField var e: Int = 0
    @JvmField var o: IntArray? = null
    @JvmField var k: Float = 0f
    @JvmField var l: Float = 0f
    @JvmField var m: Float = 0f
    @JvmField var n: Float = 0f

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

    fun c() {
        val drawable = GradientDrawable()
        val colors = o
        if (colors != null) drawable.colors = colors else drawable.setColor(e)
        drawable.cornerRadii = floatArrayOf(k, k, l, l, n, n, m, m)
        view.background = drawable
    }
}

/** The text colour builder: b the colour, b() applies it. */
class TextColorBuilder(private val view: android.widget.TextView) {
    @JvmField var b: Int = 0

    fun b() = view.setTextColor(b)
}
