package common

object Constants {
    /** This app's type, as the backend's list calls take it. */
    const val appType = 1
}
