// Stands in for an obfuscated router facade (not served): getInstance() is ARouter.getInstance(),
// build(path) builds the path's postcard.
package b0

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
