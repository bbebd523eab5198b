/*
 * Abstract Service that forwards its callbacks to a lifecycle dispatcher so that observers can
 * follow it as a LifecycleOwner. Create sends ON_CREATE, bind and the legacy onStart send
 * ON_START, and destroy sends ON_STOP then ON_DESTROY. Subclasses must call super in each
 * override, or those events are lost.
 */
package com.library.common.service

import lifecycle.ServiceLifecycleDispatcher
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 *Service 增加生命周期
 */
abstract class LifecycleService : Service(), LifecycleOwner {

    private val mDispatcher = lazy { ServiceLifecycleDispatcher(this) }

    override val lifecycle: Lifecycle
        get() = mDispatcher.value.lifecycle

    @CallSuper
    override fun onCreate() {
        mDispatcher.value.dispatch(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    @CallSuper
    override fun onBind(intent: Intent): IBinder? {
        mDispatcher.value.dispatch(Lifecycle.Event.ON_START)
        // No binder is returned, so binding yields none unless a subclass supplies one.
        return null
    }

    @CallSuper
    override fun onStart(intent: Intent?, startId: Int) {
        mDispatcher.value.dispatch(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    @CallSuper
    override fun onDestroy() {
        // Stop is sent before destroy so observers leave the started state first.
        mDispatcher.value.dispatch(Lifecycle.Event.ON_STOP)
        mDispatcher.value.dispatch(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
