package router

typealias ARouter = com.alibaba.android.arouter.launcher.ARouter
