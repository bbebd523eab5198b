package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ui.view.R

/**
 * Shows its content, or an empty or no-network view in its place. Both state views have a
 * "tv_refresh" button; [noContentView] is the state view on show.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var noContentView: View? = null
        private set

    private fun showState(layout: Int) {
        noContentView?.let { removeView(it) }
        for (i in 0 until childCount) getChildAt(i).visibility = View.GONE
        noContentView = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
    }

    fun showEmpty() = showState(R.layout.layout_state_empty)

    fun showNetError() = showState(R.layout.layout_state_net_error)

    fun showContent() {
        noContentView?.let { removeView(it) }
        noContentView = null
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
    }
}
