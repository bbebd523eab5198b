package com.cb.router

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts ARouter with the app's route tables (RouteTables.kt) and ARouter's own, registered by name
 * as ARouter's register plugin does it: its scan of the app's dex files finds nothing where the app
 * runs without dex files, as under Robolectric.
 */
class RouterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        val tables = listOf(AppRouteRoot::class.java, AppProviders::class.java).map { it.name } +
            listOf("Root", "Providers").map { "com.alibaba.android.arouter.routes.ARouter\$\$$it\$\$arouterapi" }
        tables.forEach { register.invoke(null, it) }
        ARouter.init(context.applicationContext as Application)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
