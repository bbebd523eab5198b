package app.picker

import android.content.Context

/** The application context, set once by the Application at start. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
