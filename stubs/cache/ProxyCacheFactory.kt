// Stands in for the video cache's proxy factory (not served): each call gives a new HttpProxyServer.
package cache

import android.content.Context
import java.io.File
import proxy.HttpProxyServer

object ProxyCacheFactory {
    @JvmStatic
    fun createProxy(context: Context?, cacheDir: File?): HttpProxyServer = HttpProxyServer()
}
