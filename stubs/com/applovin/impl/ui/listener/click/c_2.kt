package com.applovin.impl.ui.listener.click

import android.view.View

/** Stand-in for an internal AppLovin ad control (the ad service is not rebuilt): the click member the app's dispatch tables call. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(control: c_2, view: View?) {}
    }
}
