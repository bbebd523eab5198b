package user

import app.picker.AppContextHolder
import storage.SharedPrefsUtil

/** The user's own prefs file (flags such as whether the day box was shown). */
class UserPreferences {
    val storage: SharedPrefsUtil
        get() = SharedPrefsUtil(AppContextHolder.context, "user")

    companion object {
        val instance by lazy { UserPreferences() }
    }
}
