package router

/** The router, imported under this name by the sign provider. */
typealias ARouter = com.alibaba.android.arouter.launcher.ARouter
