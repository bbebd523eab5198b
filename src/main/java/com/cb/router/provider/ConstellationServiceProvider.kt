package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** The match part's calls, routed so the home tab needs no match classes. */
object ConstellationServiceProvider {
    fun openMatchActivity(context: Context) {
        ARouter.getInstance().build("/match/activity").navigation(context)
    }
}
