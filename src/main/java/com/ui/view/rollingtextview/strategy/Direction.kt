package com.ui.view.rollingtextview.strategy

/** The way a rolling column moves through its chars. */
enum class Direction {
    SCROLL_UP,
    SCROLL_DOWN,
}
