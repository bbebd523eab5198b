package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName

/** Whether a page shows ads. */
data class AdsViewData(@SerializedName("is_view") val isView: Boolean = false)
