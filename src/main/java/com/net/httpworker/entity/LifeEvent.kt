package com.net.httpworker.entity

/** The main screen's lifecycle, as the modules that wait on it see it. */
enum class LifeEvent {
    ON_CREATE,
    ON_DESTROY,
}
