package ads

/**
 * Stand-in for the ad SDK's user-activity hook: the pages report each tap that the user makes, and
 * nothing here paces ads on it.
 */
object AdCallbackAdapter {
    @JvmStatic
    fun onUserAction() {
    }
}
