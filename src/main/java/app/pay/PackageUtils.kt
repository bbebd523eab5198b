/*
 * Looks up the installed version name of the package net.one97.paytm, returning null if it isn't
 * installed.
 */
package app.pay

import android.content.Context
import android.content.pm.PackageManager

/**
 * 包名工具类 - 处理包名相关操作
 */
object PackageUtils {
    @JvmStatic
    fun getPaytmVersionName(context: Context): String? {
        // Any failure while listing installed packages is only printed and doesn't stop the
        // version lookup below.
        try {
            val packs =context.packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES
                    or PackageManager.GET_SERVICES)
            val paytmPackages = mutableListOf<String>()
            packs.forEach { packInfo ->
                val packName = packInfo.packageName
                paytmPackages.add(packName)
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }
        return try {
            context
                .packageManager
                .getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}
