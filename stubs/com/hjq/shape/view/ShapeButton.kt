// Stand-in for ShapeView's ShapeButton (com.hjq.shape, not served): a plain AppCompatButton; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatButton(context, attrs, defStyleAttr)
