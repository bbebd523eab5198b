/*
 * App Startup entry for the call module: create builds the call notification channel, then waits
 * for the main service's ON_CREATE event to initialise the call manager.
 */
package com.cb.videocall

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.LifeEvent

class CallModuleAppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // the "call" channel at its own high importance, before the call service's notification names it
        CallNotificationUtils.instance
        MainServiceProvider.onInit(observer = {
            when (it) {
                LifeEvent.ON_CREATE -> {
                    initCallManager()
                }

                else -> {}
            }
        })
    }

    /**
     * App Startup runs RouterInitializer's create before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(RouterInitializer::class.java)
    }

    /**
     * Polls login state. While UserService reports logged out, it reschedules itself on the main
     * thread every 1000, with no attempt limit. It initialises CommonCallManager only once a check
     * finds the user logged in.
     */
    private fun initCallManager() {
        Log.i("Initializer", "CallModuleAppIntializer initCallManager")
        val userService = IMCore.getService(UserService::class.java)
        if (userService.isLogin) {
            Log.i("Initializer", "CallModuleAppIntializer initCallManager success")
            CommonCallManager.instance.init(emptyArray())
        } else {
            Log.i("Initializer", "CallModuleAppIntializer initCallManager await")
            ThreadPool.postToMainDelayed(1000) {
                //等待登录成功
                initCallManager()
            }
        }
    }
}
