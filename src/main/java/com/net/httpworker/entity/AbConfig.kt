/*
 * Data holder with one string field, index_list.
 */
package com.net.httpworker.entity

data class AbConfig(
    val index_list: String
)
