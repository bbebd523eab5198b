package com.cb.im

import android.content.Context
import androidx.lifecycle.Observer
import androidx.startup.Initializer
import app.transfer.LiveDataObserver
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.rtm.RtmManager
import com.cb.rtm.im.db.IMMessageDbManager
import com.net.httpworker.entity.LifeEvent

/** The IM module's start: once the main screen is created, the IM database is opened and the account signs in to RTM. */
class IMAppInitializer : Initializer<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context) {
        MainServiceProvider.onInit(LiveDataObserver(this, 0) as Observer<LifeEvent>)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(RouterInitializer::class.java)

    companion object {
        @JvmStatic
        fun handleLifeEvent(initializer: IMAppInitializer, event: LifeEvent) {
            if (event == LifeEvent.ON_CREATE) {
                IMMessageDbManager.instance
                RtmManager.instance.connect()
            }
        }
    }
}
