package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The scrolling broadcast strip above the home grid (the feed page only lays it out). */
class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
