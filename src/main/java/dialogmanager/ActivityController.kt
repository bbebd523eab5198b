package dialogmanager

/** An activity whose dialogs the registry queues. */
interface ActivityController

/** The activities whose dialogs are queued. */
class ActivityControllerRegistry {
    private val controllers = mutableListOf<ActivityController>()

    fun unregister(controller: ActivityController) {
        controllers.remove(controller)
    }

    fun release() {
        controllers.clear()
    }

    companion object {
        private val registry by lazy { ActivityControllerRegistry() }

        @JvmStatic
        fun getInstance(): ActivityControllerRegistry = registry
    }
}
