/*
 * Wraps one callback as a Runnable. The constructor stores an integer kind, a target and one
 * argument, and run() uses kind to cast both objects and pass them to one fixed method. Kinds 0 to
 * 10 each have their own case, and any other value falls to the default, which reports a
 * VungleError to an AdCallback. The instance keeps only its three final fields and never changes
 * them, so it can be posted to any handler or executor. A kind that does not match the real types
 * of its objects fails only when run() executes.
 */
package app.dispatch;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import chat.ChatUser;

import com.applovin.impl.adview.q_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.cb.rtm.im.service.ConversationCallback;
import com.cb.rtm.im.service.impl.ConversationServiceImpl;
import com.cb.rtm.im.service.impl.UserServiceImpl;
import com.inmobi.media.i8_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.ob_2;
import com.inmobi.media.s8_2;
import com.vungle.ads.VungleError;

import model.UserInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ads.AdCallback;
import ads.AdCallback.Listener;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the case in run(); target and argument are cast without checks, so their runtime
     * types must match the method that this kind calls.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Casts happen only inside the chosen case, so a mismatch shows up as a ClassCastException
        // thrown from run(), not from the constructor.
        switch (kind) {
            case 0:
                // The policy's own listener hears the violation (the library's handlePolicyViolation).
                ((FragmentStrictMode.Policy) target).getListener$fragment_release().onViolation((Violation) argument);
                return;
            case 1:
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased((String) argument);
                return;
            case 2:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target).getCallback().accept((WindowLayoutInfo) argument);
                return;
            case 3:
                q_2.e((q_2) target, (AppLovinAd) argument);
                return;
            case 4:
                MaxFullscreenAdImpl.b((MaxFullscreenAdImpl) target, (String) argument);
                return;
            case 5:
                m_2.q((AppLovinAdDisplayListener) target, (AppLovinAd) argument);
                return;
            case 6:
                ConversationServiceImpl.deliverConversations((ConversationCallback) target, (List) argument);
                return;
            case 7:
                UserServiceImpl.deliverUser((ChatUser) target, (UserInfo) argument);
                return;
            case 8:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (JSONObject) argument);
                return;
            case 9:
                // Unlike the other cases, target here is a plain String, passed as the first
                // parameter.
                ob_2.b((String) target, (Map) argument);
                return;
            case 10:
                s8_2.a((i8_2) target, (j8_2) argument);
                return;
            // Every kind outside 0 to 10, negative values included, lands here instead of being
            // rejected, so a wrong kind ends in a cast failure.
            default:
                Listener.notifyError((AdCallback) target, (VungleError) argument);
                return;
        }
    }
}
