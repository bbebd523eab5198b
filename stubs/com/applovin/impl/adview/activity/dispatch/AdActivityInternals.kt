package com.applovin.impl.adview.activity.dispatch

import android.view.View

// Stand-ins for AppLovin ad-activity internals (the ad service is not rebuilt), with only
// the members the app's dispatch tables call; they show nothing.

/** The ad activity's close control. */
class a_2 {
    companion object {
        @JvmStatic
        fun f(control: a_2, view: View?) {}
    }
}

/** An ad activity task. */
class b_2 {
    companion object {
        @JvmStatic
        fun n(task: b_2) {}
    }
}

/** The ad activity's presenter. */
class e_2 {
    fun te() {}

    companion object {
        @JvmStatic
        fun k(presenter: e_2) {}
    }
}

/** An ad activity task. */
class g_2 {
    companion object {
        @JvmStatic
        fun o(task: g_2) {}
    }
}
