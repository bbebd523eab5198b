package b0

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Stands in for an obfuscated router facade (not served): b() is ARouter.getInstance(), a(path)
 * builds the path's postcard.
 */
object a_2 {
    @JvmStatic
    fun b(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun a(path: String): Postcard = ARouter.getInstance().build(path)
}
