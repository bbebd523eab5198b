package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's route calls: instance() is ARouter.getInstance(), route(path) builds the path's postcard. */
object Router {
    fun instance(): ARouter = ARouter.getInstance()

    fun route(path: String): Postcard = ARouter.getInstance().build(path)
}
