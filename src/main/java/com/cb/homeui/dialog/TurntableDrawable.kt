package com.cb.homeui.dialog

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The day box's turntable: one slot of 22.5 degrees for each entry ("x2", "x3", ...), drawn around the
 * point DayBoxDialog turns it about (3/4 of the width, half the height). Turned by slot i's angle, slot i
 * stands at the pointer on the wheel's left.
 */
class TurntableDrawable(private val entries: List<String>?, density: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 13 * density
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.left + bounds.width() * 0.75f
        val cy = bounds.exactCenterY()
        val r = minOf(bounds.width() * 0.25f, bounds.height() * 0.5f)
        val wheel = RectF(cx - r, cy - r, cx + r, cy + r)
        for (i in 0 until SLOTS) {
            // slot i lies i slots counter-clockwise of the left, where getDoubleCoin's turn brings it
            paint.color = if (i % 2 == 0) RED else GOLD
            canvas.drawArc(wheel, 180f - (i + 1) * 22.5f, 22.5f, true, paint)
            val entry = entries?.getOrNull(i) ?: continue
            canvas.save()
            canvas.rotate(180f - i * 22.5f - 11.25f, cx, cy)
            paint.color = if (i % 2 == 0) WHITE else DARK
            canvas.drawText(entry, cx + r * 0.68f, cy - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val SLOTS = 16
        const val RED = 0xFFE53935.toInt()
        const val GOLD = 0xFFFFD54F.toInt()
        const val WHITE = 0xFFFFFFFF.toInt()
        const val DARK = 0xFF3A2E5C.toInt()
    }
}
