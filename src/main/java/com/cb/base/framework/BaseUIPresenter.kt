package com.cb.base.framework

import org.greenrobot.eventbus.EventBus

/** A presenter that talks back to its screen through the view interface V. */
abstract class BaseUIPresenter<V> : BaseNoUIPresenter() {
    var view: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun onAttachView(view: Any?) {
        this.view = view as V?
    }

    override fun onDetach() {
        view = null
    }

    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun unRegisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
