package model

import config.AppConfig

/** The body of an IM message; identity() names its kind in the serialized form. */
abstract class MessageContent {
    abstract fun identity(): String

    open fun appId(): Int = AppConfig.appId
}
