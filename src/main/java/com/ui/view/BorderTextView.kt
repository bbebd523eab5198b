/*
 * Draws the text as usual, then outlines the view with a 2 px rectangle in the current text
 * colour.
 */
package com.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view with a thin border in its text colour. */
class BorderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val border = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        border.color = currentTextColor
        // Inset by 1 px, half the stroke width, because the stroke is centred on the path and
        // would otherwise be half clipped at the edges.
        canvas.drawRect(1f, 1f, width - 1f, height - 1f, border)
    }
}
