package com.library.common.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

/** Shows each view; the form the match screens call. */
fun visible(vararg views: View) = views.forEach { it.show() }

fun View.hide() {
    visibility = View.GONE
}

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.gone() = hide()
/** Gives the list its layout manager and adapter; [hasFixedSize] as RecyclerView takes it. */
fun androidx.recyclerview.widget.RecyclerView.setup(
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
    adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    hasFixedSize: Boolean
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    setHasFixedSize(hasFixedSize)
}

/** A click listener that ignores clicks within [interval] ms of the last one it took. */
fun View.click(interval: Long, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            block(it)
        }
    }
}

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.reveal() = show()

/** [value] dp in pixels on this screen. */
fun dp(value: Float): Float = value * android.content.res.Resources.getSystem().displayMetrics.density
