/*
 * Holds the banner list, which is mutable and never null.
 */
package com.net.httpworker.entity

data class BannerResponse(
    val list: MutableList<Banner>
)
