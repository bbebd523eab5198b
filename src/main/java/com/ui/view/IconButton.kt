package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A round button with an icon; its look comes from the layout. */
class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
