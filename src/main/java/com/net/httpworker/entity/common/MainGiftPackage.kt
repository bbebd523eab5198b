package com.net.httpworker.entity.common

/** The main screen's gift package: the code of the store popup it opens. */
class MainGiftPackage(val code: String? = null)
