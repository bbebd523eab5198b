package com.inmobi.media

import android.content.Context

// Stand-ins for InMobi internals (the ad service is not rebuilt), with only the members
// the app's dispatch tables call; they send and show nothing.

class a7_2 {
    companion object {
        @JvmStatic
        fun a(task: a7_2) {}
    }
}

/** Runs the block it is handed. */
object b0_2 {
    @JvmStatic
    fun c(block: () -> Unit) = block()
}

object cb_2 {
    @JvmStatic
    fun f(context: Context?) {}
}

class d7_2 {
    companion object {
        @JvmStatic
        fun a(task: d7_2) {}
    }
}

class i8_2

class j8_2

class j1_2 {
    companion object {
        @JvmStatic
        fun d(task: j1_2) {}

        @JvmStatic
        fun h(task: j1_2) {}
    }
}

class l8 {
    companion object {
        @JvmStatic
        fun A(task: l8) {}
    }
}

class la_2 {
    companion object {
        @JvmStatic
        fun b(task: la_2) {}
    }
}

object ob_2 {
    @JvmStatic
    fun b(event: String?, payload: Map<*, *>?) {}
}

object s8_2 {
    @JvmStatic
    fun a(request: i8_2?, response: j8_2?) {}
}
