// Stands in for the video cache's local proxy server (AndroidVideoCache's HttpProxyCacheServer, not
// served): no local proxy runs, so toProxyUrl answers the URL itself, played and fetched as it is.
package proxy

class HttpProxyServer {
    fun toProxyUrl(url: String): String = url
}
