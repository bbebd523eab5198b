// Stand-in for ShapeView's ShapeLinearLayout (com.hjq.shape, not served): a plain LinearLayout; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.LinearLayout(context, attrs, defStyleAttr)
