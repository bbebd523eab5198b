// Stand-in for ShapeView's ShapeConstraintLayout (com.hjq.shape, not served): a plain ConstraintLayout; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = com.hjq.shape.builder.ShapeDrawableBuilder(this)
}
