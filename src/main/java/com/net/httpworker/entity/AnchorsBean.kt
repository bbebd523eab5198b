/*
 * Anchor entry; its text fields may be null and default to null, while its numbers are required.
 */
package com.net.httpworker.entity

data class AnchorsBean(
    val id: Int,
    val nickname: String? = null,
    val avatar: String? = null,
    val created_at_str: String? = null,
    val online: Int,
    val today_union_income: Int,
    val total_union_income: Int
)
