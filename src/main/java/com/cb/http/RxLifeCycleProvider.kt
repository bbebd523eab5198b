package com.cb.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.RxLifecycleAndroidLifecycle
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.subjects.BehaviorSubject

/**
 * Follows a Lifecycle's events; bindToLifecycle ends a stream at the event that matches the one
 * it was bound in (created: destroy, started: stop, resumed: pause).
 */
class RxLifeCycleProvider<E>(lifecycle: Lifecycle) : LifecycleEventObserver {
    private val events = BehaviorSubject.create<Lifecycle.Event>()

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        events.onNext(event)
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }

    fun <T, R> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroidLifecycle.bindLifecycle(events)
}
