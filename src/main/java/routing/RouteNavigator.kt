package routing

typealias RouteNavigator = com.alibaba.android.arouter.launcher.ARouter
