/*
 * Immutable match section data; only match_avatars may be null.
 */
package com.net.httpworker.entity

import androidx.annotation.Keep

@Keep
data class HomeMatchData(
	val match_switch: Boolean,
	val match_avatars: List<String>?,
	val match_title: String,
	val match_num: Int
)
