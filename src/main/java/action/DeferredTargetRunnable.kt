package action

import ads.AdCallback
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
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
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class DeferredTargetRunnable(target: Any, kind: Int) : Runnable {
    /**
     * kind is fixed at construction and picks the branch in run.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any = target

    /**
     * Each branch casts target to the type it expects. A kind that does not match the type of target throws
     * ClassCastException when run.
     */
    override fun run() {
        when (kind) {
            // The view's own release of its surface once detached (a private lambda of the library).
            0 -> SphericalGLSurfaceView::class.java.getDeclaredMethod("lambda\$onDetachedFromWindow\$0")
                .apply { isAccessible = true }.invoke(target as SphericalGLSurfaceView)
            1 -> e_2.k(target as e_2)
            2 -> MaxFullscreenAdImpl.k(target as MaxFullscreenAdImpl)
            3 -> g_2.n(target as g_2)
            4 -> com.applovin.impl.sdk.b.b_2.f(target as com.applovin.impl.sdk.b.b_2)
            5 -> ProfileAlbumAdapter.handleAlbum(target as ProfileAlbum)
            6 -> UserServiceImpl.handleChatUser(target as ChatUser)
            // Branch 7 always passes the fixed values 19 and null.
            7 -> StoreServiceProvider.showCoinChargeDialog(target as YxWebActivity, 19, null)
            8 -> d_2.D(target as d_2)
            9 -> a7_2.a(target as a7_2)
            10 -> d7_2.a(target as d7_2)
            11 -> j1_2.h(target as j1_2)
            12 -> la_2.b(target as la_2)
            13 -> {
                AdCallback.Dispatcher.dispatch(target as AdCallback)
            }

            else -> NativeAd.b.c(target as NativeAd)
        }
    }

}
