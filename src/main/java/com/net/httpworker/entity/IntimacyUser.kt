/*
 * Holds anchor_id and intimate_value; the nullable list nests further entries of this type.
 */
package com.net.httpworker.entity

import androidx.annotation.Keep

@Keep
data class IntimacyUser(
	val anchor_id: String,
	val intimate_value: Int,
	val list: List<IntimacyUser>?
)
