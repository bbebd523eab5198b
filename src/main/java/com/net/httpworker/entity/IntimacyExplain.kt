/*
 * An explanation entry that nests child entries of its own type in detail_info, tips_info_v1 and
 * list.
 */
package com.net.httpworker.entity

import androidx.annotation.Keep

/**
 * Of the nested lists, only list may be null.
 */
@Keep
data class IntimacyExplain(
    val img: String, val info: String,
    val intimacy_values: Int, val type: String,
    val gray_info: String, val detail_info: List<IntimacyExplain>,
    val tips_info_v1: List<IntimacyExplain>,
    val list: List<IntimacyExplain>?,
    val free_message: String,
    val count: Int, val doing_count: Int,
)
