/*
 * Wraps one of eleven fixed actions as a Runnable, choosing the action by the index passed at
 * construction and casting the stored target to the type that action needs when it runs.
 */
package com.applovin.impl.adview.activity.dispatch

import android.app.Activity
import android.content.SharedPreferences
import android.view.ViewGroup
import android.webkit.WebView
import callbacks.AdCallback
import com.applovin.impl.adview.activity.dispatch.e_2
import com.cb.advert.AdvertInitializer
import com.cb.chat.notification.MessageInApp
import com.inmobi.media.b0_2
import com.inmobi.media.j1_2

// Runs the task selected by caseIndex on the bound target.
class DeferredActionRunnable(val target: Any, val caseIndex: Int) : Runnable {

    override fun run() {
        // There is no range check, so any index other than 0 to 9, negatives included, takes the
        // final branch, and a target of the wrong type fails with ClassCastException only when
        // run, not when constructed.
        when (caseIndex) {
            0 -> (target as e_2).te()
            1 -> com.applovin.impl.adview.b_2.m(target as WebView)
            2 -> (target as com.applovin.impl.mediation.debugger.b_2).showMediationDebugger()
            // commit writes synchronously on the running thread, and its boolean result is
            // discarded.
            3 -> (target as SharedPreferences.Editor).commit()
            4 -> com.applovin.impl.sdk.network.f_2.e(target as com.applovin.impl.sdk.network.f_2)
            5 -> AdvertInitializer.initialize(target as Activity)
            // The message view is detached from the window's root decor view only when its context
            // is an Activity; with any other context nothing happens.
            6 -> { val t = target as MessageInApp; if (t.context is Activity) ((t.context as Activity).window.decorView as ViewGroup).removeView(t) }
            7 -> com.inmobi.ads.controllers.a_2.d(target as com.inmobi.ads.controllers.a_2)
            8 -> b0_2.c(target as () -> Unit)
            9 -> j1_2.d(target as j1_2)
            else -> AdCallback.Events.fire(target as AdCallback)
        }
    }
}
