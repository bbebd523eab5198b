package routing

/** The router, imported under this name by the store provider. */
typealias RouteNavigator = com.alibaba.android.arouter.launcher.ARouter
