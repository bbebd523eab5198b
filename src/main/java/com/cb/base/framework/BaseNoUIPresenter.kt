package com.cb.base.framework

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel

/**
 * A screen's presenter: a ViewModel that follows the screen's lifecycle. The screen attaches it,
 * starts it once its views stand, and detaches it when it is destroyed.
 */
open class BaseNoUIPresenter : ViewModel(), DefaultLifecycleObserver {
    var lifecycle: Lifecycle? = null

    /** Binds this presenter to its screen: the screen's lifecycle, then the screen as its view. */
    fun attach(lifecycle: Lifecycle, view: Any?) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        onAttachView(view)
    }

    open fun onAttachView(view: Any?) {}

    open fun start() {}

    open fun onDetach() {}
}
