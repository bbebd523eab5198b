// Stands in for the video cache's local proxy server (AndroidVideoCache's HttpProxyCacheServer, not
// served): this build runs no local proxy, so a URL is played and fetched as it is.
package proxy

class HttpProxyServer {
    fun toProxyUrl(url: String): String = url
}
