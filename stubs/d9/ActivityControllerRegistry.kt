// Stands in for an obfuscated flag store (not served) the cards tab calls: readFlag(key, default)
// and writeFlag(value, key) keep booleans in the app's "flags" preferences.
package d9

import app.picker.AppContextHolder
import storage.SharedPrefsUtil

object ActivityControllerRegistry {
    private fun prefs() = SharedPrefsUtil(AppContextHolder.context, "flags")

    fun readFlag(key: String, def: Boolean): Boolean = prefs().getBoolean(key, def)

    fun writeFlag(value: Boolean, key: String) = prefs().putBoolean(key, value)
}
