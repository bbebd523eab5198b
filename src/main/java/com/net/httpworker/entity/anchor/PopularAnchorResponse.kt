/*
 * Wraps a nullable anchor list, so null and empty are distinct states.
 */
package com.net.httpworker.entity.anchor

data class PopularAnchorResponse(
    val list: List<PopularAnchor>?
)
