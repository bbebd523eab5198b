// Stand-in for ShapeView's ShapeView (com.hjq.shape, not served): a plain View; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

open class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.view.View(context, attrs, defStyleAttr)
