// Stand-in for ShapeView's drawable builder (com.hjq.shape, not served), under the short member names the
// obfuscated app calls: e the solid colour, o the gradient colours (null for none), k..n the corner radii
// (top-left, top-right, bottom-left, bottom-right); c() draws them as the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    @JvmField var e: Int = 0
    @JvmField var o: IntArray? = null
    @JvmField var k: Float = 0f
    @JvmField var l: Float = 0f
    @JvmField var m: Float = 0f
    @JvmField var n: Float = 0f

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
