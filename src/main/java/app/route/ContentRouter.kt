/*
 * Turns a redirect type string and its RedirectConfig into one navigation action. The native,
 * yx_list and yx types go through ARouter routes, web goes through WebLauncher, and browser sends
 * an ACTION_VIEW intent. The single navigate entry point keeps no state, and each branch reads
 * only the config fields it needs and returns quietly when they are missing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.net.httpworker.entity.yx.RedirectConfig
import web.WebLauncher

/**
 * 内容跳转路由器。
 * 根据 type 决定跳转方式：native / yx_list / yx / web / browser。
 */
object ContentRouter {

    @JvmStatic
    fun navigate(context: Context, source: String, type: String, config: RedirectConfig?) {
        // A type that matches no branch falls through, so the call does nothing.
        when (type) {
            "native" -> {
                // A null config or a null nativeContent ends the call before any route is built.
                val nativeContent = config?.nativeContent ?: return
                val uiPage = nativeContent.uiPage
                val userId = nativeContent.userId
                // Only the chat and anchor pages are routed, so any other uiPage value leaves this
                // branch without navigating.
                if (uiPage == "chat") {
                    ARouter.getInstance().build("/im/chat/activity")
                        .withString("peerId", userId.toString())
                        .navigation()
                } else if (uiPage == "anchor") {
                    // The anchor route passes userId as an Int through toInt(), while the chat
                    // route above passes it as a string.
                    ARouter.getInstance().build("/home/anchor/activity")
                        .withInt("anchorId", userId.toInt())
                        .withString("source", source)
                        .withBoolean("isFromChatting", false)
                        .navigation()
                }
            }
            "yx_list" -> {
                // yx_list does not read config at all and needs only source.
                ARouter.getInstance().build("/yx/list/activity")
                    .with(Bundle().apply { putString("source", source) })
                    .navigation()
            }
            "yx" -> {
                val url = config?.url
                url ?: return
                // A null url and an empty url are both rejected here, and the web and browser
                // branches below use the same two checks.
                if (url.isEmpty()) return
                val bundle = Bundle().apply {
                    putString("source", source)
                    putString("url", url)
                }
                ARouter.getInstance().build("/yx/web/activity")
                    .with(bundle)
                    .navigation()
            }
            "web" -> {
                val url = config?.url
                url ?: return
                if (url.isEmpty()) return
                WebLauncher.openUrl(url, false)
            }
            "browser" -> {
                val url = config?.url
                url ?: return
                if (url.isEmpty()) return
                // ACTION_VIEW with the parsed url leaves the choice of the handling app to the
                // system.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        }
    }
}
