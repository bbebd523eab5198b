/*
 * Each instance opens one named private preferences file. Reads return the given default for a
 * missing key, and each write is its own edit saved with apply, which writes to disk
 * asynchronously.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** One SharedPreferences file, with the reads and writes its owners call. */
class SharedPrefsUtil(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * getString may return null for a stored null, and the default stands in for it then.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def
    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)
    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun get(key: String, def: Boolean): Boolean = getBoolean(key, def)
    fun put(key: String, value: Boolean) = putBoolean(key, value)
    fun clear() = sp.edit().clear().apply()
}
