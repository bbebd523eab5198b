package storage

import app.picker.AppContextHolder

/** The app's one-time switches (the swipe guide shown, ...), kept in the "flags" preferences. */
class KeyValueStore private constructor() {
    private fun prefs() = SharedPrefsUtil(AppContextHolder.context, "flags")

    fun getBoolean(key: String, def: Boolean): Boolean = prefs().getBoolean(key, def)

    fun put(value: Boolean, key: String) = prefs().putBoolean(key, value)

    companion object {
        @JvmStatic
        val instance by lazy { KeyValueStore() }
    }
}
