/*
 * Packages one of twelve fixed tasks as a Runnable, selected by the index given at construction
 * and applied to the stored target after casting it to that task's type.
 */
package com.applovin.impl.adview.activity.dispatch

import android.app.Activity
import analytics.AnalyticsRequest
import com.applovin.impl.adview.activity.dispatch.b_2
import com.applovin.impl.adview.activity.dispatch.g_2
import com.applovin.impl.sdk.utils.u_2
import com.cb.homeui.FeedReviewFragment
import com.cb.videocall.activity.CallActivity
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.cb_2
import com.inmobi.media.l8
import com.vungle.ads.AnalyticsClient
import android.content.Context
import signin.GoogleLoginManager
import signin.SignOutListener

// Runs the task selected by caseIndex on the bound target.
class DeferredTaskRunnable(val target: Any, val caseIndex: Int) : Runnable {

    override fun run() {
        // Every index outside 0 to 10 falls to the analytics branch, and a mismatched target type
        // throws ClassCastException only at run time.
        when (caseIndex) {
            0 -> b_2.n(target as b_2)
            1 -> g_2.o(target as g_2)
            2 -> com.applovin.impl.sdk.a.g_2.o(target as com.applovin.impl.sdk.a.g_2)
            3 -> com.applovin.impl.sdk.n_2.e(target as com.applovin.impl.sdk.n_2)
            4 -> u_2.h(target as u_2.a_2)
            5 -> FeedReviewFragment.hideNoUserTip(target as FeedReviewFragment)
            6 -> {
                val t = target as Activity
                // Sign-out happens only when the login manager for this activity holds a client;
                // otherwise the task does nothing.
                val client: GoogleSignInClient? = GoogleLoginManager.get(t).signInClient
                if (client != null) {
                    // Registering with the activity ties the completion listener to that
                    // activity's lifecycle.
                    client.signOut().addOnCompleteListener(t, SignOutListener())
                }
            }
            7 -> {
                val t = target as CallActivity.CallingHolder
                // Fades the like layout to full transparency over 300 ms; each step is a safe
                // call, so a missing binding or layout makes this a no-op.
                t.binding?.receiveLikeLayout?.animate()?.setDuration(300L)?.alpha(0f)
                // The follow-up DeferredViewTask with index 5 is posted on the same layout for 400
                // ms, which is 100 ms after the fade should end.
                t.binding?.receiveLikeLayout?.let { it.postDelayed(action.DeferredViewTask(it, 5), 400L) }
            }
            8 -> InMobiAudio.a(target as InMobiAudio)
            9 -> cb_2.f(target as Context)
            10 -> l8.A(target as l8)
            else -> AnalyticsClient.c(target as AnalyticsRequest)
        }
    }
}
