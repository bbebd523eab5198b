package b0

typealias PageRouter = com.alibaba.android.arouter.launcher.ARouter
