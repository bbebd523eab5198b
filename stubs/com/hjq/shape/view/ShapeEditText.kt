// Stand-in for ShapeView's ShapeEditText (com.hjq.shape, not served): a plain AppCompatEditText; the layouts give
// its look with ordinary drawables.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

open class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr)
