package com.net.httpworker.entity

/** The home tab's language chips and the one selected first. */
data class CountryData(
    val defaultSelectLanguage: String? = null,
    val languages: List<CountryBean?>? = null,
    val new_languages: MutableList<CountryBean>? = null,
)

/** One language or country chip. */
data class CountryBean(val code: String? = null, val name: String? = null)
