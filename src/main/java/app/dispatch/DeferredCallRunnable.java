/*
 * Carries one pending call as a Runnable: kind chooses which static method receives target and
 * argument when run() executes. Kind 0 logs a strict-mode violation and then rethrows it. The
 * two-argument constructor fixes kind at 4 and stores its objects the other way round, which is
 * why case 4 passes argument first. Every kind above 6 or below 0 reaches the default payload
 * handler.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.q_2;
import com.applovin.impl.sdk.utils.f_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.cb.homeui.FeedFragment;
import com.inmobi.ads.controllers.e_2;

import java.io.Serializable;
import java.util.Map;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCallRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind is always 4 here; the listener is stored as argument and the String as target, matching
     * the order used in case 4.
     */
    public DeferredCallRunnable(AppLovinAdDisplayListener argument, String target) {
        this.kind = 4;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A PENALTY_DEATH violation is logged and thrown (the library's handlePolicyViolation).
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, (Violation) argument);
                // The throw leaves run() uncaught, so the violation propagates into the thread
                // executing this runnable.
                throw (Violation) argument;
            case 1:
                com.applovin.impl.adview.activity.b.a_2.d((n_2) target, (Runnable) argument);
                return;
            case 2:
                q_2.f((q_2) target, (Context) argument);
                return;
            case 3:
                f_2.a((f_2) target, (Runnable) argument);
                return;
            case 4:
                m_2.B((AppLovinAdDisplayListener) argument, (String) target);
                return;
            case 5:
                FeedFragment.countShowDataAfterLayout((FeedFragment) target, (RecyclerView) argument);
                return;
            case 6:
                e_2.t((e_2) target, (Map) argument);
                return;
            // Also reached by any unexpected kind, which then fails on the cast.
            default:
                payload.PayloadHandler.handle((payload.PayloadHandler) target, (Serializable) argument);
                return;
        }
    }
}
