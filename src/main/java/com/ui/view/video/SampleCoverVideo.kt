package com.ui.view.video

import android.content.Context
import android.util.AttributeSet

/** A video player with a cover, its title, back and full-screen controls hidden by its pages. */
class SampleCoverVideo : PopularHomeVideo {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
