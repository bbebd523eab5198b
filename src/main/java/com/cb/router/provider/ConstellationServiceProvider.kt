package com.cb.router.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.IConstellationService

/** The match part's calls, routed so the home tab needs no match classes. */
object ConstellationServiceProvider {
    private fun service(): IConstellationService? =
        ARouter.getInstance().build("/match/service").navigation() as? IConstellationService

    fun openMatchActivity(context: Context) {
        ARouter.getInstance().build("/match/activity").navigation(context)
    }

    fun currentMatching(): Boolean = service()?.currentMatching() ?: false

    fun closeMatchSuccessPage() {
        service()?.closeMatchSuccessPage()
    }
}
