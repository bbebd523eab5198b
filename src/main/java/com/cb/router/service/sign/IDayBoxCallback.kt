package com.cb.router.service.sign

/** Told when the day box wants its config fetched again. */
interface IDayBoxCallback {
    fun onRefreshDayBoxConfig()
}
