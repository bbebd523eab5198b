package com.cb.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.net.httpworker.entity.LifeEvent

/** Tells the modules registered at start when the main screen is created and destroyed. */
object OnMainInit {
    private val events = MutableLiveData<LifeEvent>()

    fun register(observer: Observer<LifeEvent>) {
        events.observeForever(observer)
    }

    fun dispatch(event: LifeEvent) {
        events.value = event
    }
}
