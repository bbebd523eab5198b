package account

import java.util.Locale

/** The app's language and the user's favourite language (ISO codes), the device's by default. */
class LanguageSettings {
    fun getAppLanguage(): String = Locale.getDefault().language

    fun getFavLanguage(): String = getAppLanguage()

    companion object {
        val instance by lazy { LanguageSettings() }
    }
}
