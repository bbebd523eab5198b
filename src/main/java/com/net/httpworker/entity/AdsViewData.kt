package com.net.httpworker.entity

/** Whether a page shows ads. */
data class AdsViewData(val isView: Boolean = false)
