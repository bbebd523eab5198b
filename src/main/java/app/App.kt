package app

import android.content.Context
import app.picker.AppContextHolder

/** The app's context for code outside a screen. */
object App {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.context
}
