package com.library.common.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.gone() = hide()
