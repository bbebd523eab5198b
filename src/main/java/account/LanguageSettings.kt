package account

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.picker.AppContextHolder
import storage.SharedPrefsUtil
import java.util.Locale

/** The app's language and the user's favourite language (ISO codes), the device's until one is chosen. */
class LanguageSettings {
    private val prefs: SharedPrefsUtil
        get() = SharedPrefsUtil(AppContextHolder.context, "language")

    fun getAppLanguage(): String = prefs.getString("app_language", Locale.getDefault().language)

    fun getFavLanguage(): String = prefs.getString("fav_language", getAppLanguage())

    /** Keeps the app's language and applies it to the app's screens. */
    fun setAppLanguage(code: String) {
        prefs.putString("app_language", code)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

    fun setFavLanguage(code: String) = prefs.putString("fav_language", code)

    companion object {
        val instance by lazy { LanguageSettings() }
    }
}
