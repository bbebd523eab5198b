// Stand-in for ShapeView's ShapeImageView (com.hjq.shape, not served): a plain AppCompatImageView.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet

open class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr)
