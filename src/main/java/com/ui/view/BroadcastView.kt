package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The strip of store broadcasts above the products. */
class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
