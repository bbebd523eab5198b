/*
 * One banner: its image, its target url and whether it opens as web.
 */
package com.net.httpworker.entity

data class Banner(
    val image: String,
    val is_web: Boolean,
    val url: String
)
