/*
 * Card type plus a list of blur message video entries, which may be null.
 */
package com.net.httpworker.entity

data class BlurMsgEntity(
    val list: ArrayList<BlurMsgVideoEntity>?,
    val card_type: String
)
