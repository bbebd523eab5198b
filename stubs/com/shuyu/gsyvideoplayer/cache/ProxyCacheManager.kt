// Stands in for GSYVideoPlayer's ProxyCacheManager (the player library is not served): each getProxy call gives
// a new HttpProxyCacheServer.
package com.shuyu.gsyvideoplayer.cache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import java.io.File

object ProxyCacheManager {
    @JvmStatic
    fun getProxy(context: Context?, cacheDir: File?): HttpProxyCacheServer = HttpProxyCacheServer()
}
