package w3

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a web page in the app's web screen (/web/activity). */
object WebLauncher {
    fun open(url: String, loadMethod: Boolean) {
        ARouter.getInstance().build("/web/activity").withString("webUrl", url)
            .withBoolean("loadMethod", loadMethod).navigation()
    }
}
