// Stand-in for ShapeView's ShapeTextView (com.hjq.shape, not served): a plain AppCompatTextView; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

open class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = com.hjq.shape.builder.ShapeDrawableBuilder(this)
    val textColorBuilder = com.hjq.shape.builder.TextColorBuilder(this)
}
