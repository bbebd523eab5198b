package com.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button whose placeholder art carries no word of its own: it writes its content
 * description across the middle of the image, white with a dark edge so it reads on any colour,
 * at 12 sp or smaller, so that the word stays inside the image (a round one's circle).
 */
class LabelImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        setShadowLayer(3f, 0f, 0f, Color.BLACK)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val label = contentDescription ?: return
        paint.textSize = 12 * resources.displayMetrics.scaledDensity
        // the part of the button that the image covers as drawn
        val area = RectF(0f, 0f, (width - paddingLeft - paddingRight).toFloat(), (height - paddingTop - paddingBottom).toFloat())
        val image = drawable
        if (image != null && !image.bounds.isEmpty) area.intersect(RectF(image.bounds).also { imageMatrix.mapRect(it) })
        val round = (image as? GradientDrawable)?.shape == GradientDrawable.OVAL
        val maxWidth = 0.8f * if (round) minOf(area.width(), area.height()) else area.width()
        val labelWidth = paint.measureText(label, 0, label.length)
        if (labelWidth > maxWidth) paint.textSize *= maxWidth / labelWidth
        canvas.drawText(label, 0, label.length, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
