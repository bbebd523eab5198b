// Stands in for AndroidVideoCache's HttpProxyCacheServer (not served): no local proxy runs, so getProxyUrl
// answers the URL itself, played and fetched as it is.
package com.danikula.videocache

class HttpProxyCacheServer {
    fun getProxyUrl(url: String): String = url
}
