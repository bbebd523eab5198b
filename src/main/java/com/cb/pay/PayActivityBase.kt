package com.cb.pay

/** A payment flow bound to the web payment page that runs it. */
open class PayActivityBase(val activity: WebviewPayActivity)
