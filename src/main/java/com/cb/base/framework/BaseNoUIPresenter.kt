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

    open fun onAttachView(view: Any?) {}

    open fun start() {}

    open fun onDetach() {}
}
