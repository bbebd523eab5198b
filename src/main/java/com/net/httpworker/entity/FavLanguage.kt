package com.net.httpworker.entity

/** The languages a user may pick, and the one the account picked. */
class FavLanguage(val languages: List<Language>? = null, val selected: String? = null) {
    class Language(val code: String = "", val name: String = "")
}
