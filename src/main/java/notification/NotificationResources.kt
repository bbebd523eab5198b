package notification

/** Install attribution: the campaign the app was installed from, none in this build. */
object NotificationResources {
    @JvmStatic
    fun getCampaign(): String = ""
}
