package androidx.media3.exoplayer.video.spherical

import ads.AdCallback
import chat.ChatUser
import com.applovin.impl.adview.activity.dispatch.e_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.a.g_2
import com.cb.mineui.adapter.ProfileAlbumAdapter
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.cb.yx.YxWebActivity
import com.db.database.entity.ProfileAlbum
import com.inmobi.ads.controllers.d_2
import com.inmobi.media.a7_2
import com.inmobi.media.d7_2
import com.inmobi.media.j1_2
import com.inmobi.media.la_2
import com.vungle.ads.NativeAd

/**
 * Runs one of several deferred actions on [t], selected by [n].
 */
class b_2(o: Any, i: Int) : Runnable {
    /**
     * n is fixed at construction and picks the branch in run.
     */
    @JvmField
    val n: Int = i

    @JvmField
    val t: Any = o

    /**
     * Each branch casts t to the type it expects. An n that does not match the type of t throws
     * ClassCastException when run.
     */
    override fun run() {
        when (n) {
            // The view's own release of its surface once detached (a private lambda of the library).
            0 -> SphericalGLSurfaceView::class.java.getDeclaredMethod("lambda\$onDetachedFromWindow\$0")
                .apply { isAccessible = true }.invoke(t as SphericalGLSurfaceView)
            1 -> e_2.k(t as e_2)
            2 -> MaxFullscreenAdImpl.k(t as MaxFullscreenAdImpl)
            3 -> g_2.n(t as g_2)
            4 -> com.applovin.impl.sdk.b.b_2.f(t as com.applovin.impl.sdk.b.b_2)
            5 -> ProfileAlbumAdapter.handleAlbum(t as ProfileAlbum)
            6 -> UserServiceImpl.handleChatUser(t as ChatUser)
            // Branch 7 always passes the fixed values 19 and null.
            7 -> StoreServiceProvider.showCoinChargeDialog(t as YxWebActivity, 19, null)
            8 -> d_2.D(t as d_2)
            9 -> a7_2.a(t as a7_2)
            10 -> d7_2.a(t as d7_2)
            11 -> j1_2.h(t as j1_2)
            12 -> la_2.b(t as la_2)
            13 -> {
                AdCallback.Dispatcher.dispatch(t as AdCallback)
            }

            else -> NativeAd.b.c(t as NativeAd)
        }
    }

}
