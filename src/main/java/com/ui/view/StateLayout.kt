package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Shows its own children (the content) or, in their place, an empty view, an error view or a
 * loading view. The empty and error views carry a `tv_refresh` button for retries.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val contentViews = mutableListOf<View>()
    private var loadingLayoutRes = 0
    private var loadingView: View? = null

    var noContentView: View? = null
        private set
    var noNetworkView: View? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
        noContentView = addStateView(R.layout.layout_state_empty)
        noNetworkView = addStateView(R.layout.layout_state_error)
    }

    private fun addStateView(layout: Int): View {
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        view.visibility = View.GONE
        addView(view)
        return view
    }

    fun setLoadingLayout(layout: Int) {
        if (layout == loadingLayoutRes) return
        loadingView?.let { removeView(it) }
        loadingView = null
        loadingLayoutRes = layout
    }

    fun showContent() = show(contentViews)

    fun showEmpty() = show(listOfNotNull(noContentView))

    fun showError() = show(listOfNotNull(noNetworkView))

    fun showLoading(layout: Int) {
        setLoadingLayout(layout)
        val view = loadingView ?: addStateView(layout).also { loadingView = it }
        show(listOf(view))
    }

    private fun show(views: List<View>) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child in views) View.VISIBLE else View.GONE
        }
    }
}
