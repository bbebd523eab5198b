// Stand-in for ShapeView's ShapeRelativeLayout (com.hjq.shape, not served): a plain RelativeLayout; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

open class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.RelativeLayout(context, attrs, defStyleAttr)
