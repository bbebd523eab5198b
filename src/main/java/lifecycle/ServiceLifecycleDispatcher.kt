package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** The lifecycle of a service: the service dispatches each of its events to it as it happens. */
class ServiceLifecycleDispatcher(provider: LifecycleOwner) {
    val lifecycle = LifecycleRegistry(provider)

    fun dispatch(event: Lifecycle.Event) {
        lifecycle.handleLifecycleEvent(event)
    }
}
