package com.applovin.impl.a.a

import android.view.View

/** A deferred step on a view; kind 5 hides it (the call's received-like layout once faded). */
class c_2(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> view.visibility = View.GONE
        }
    }
}
