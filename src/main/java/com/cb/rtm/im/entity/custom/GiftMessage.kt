package com.cb.rtm.im.entity.custom

import com.google.gson.Gson
import com.net.httpworker.entity.GiftsBean
import model.MessageContent

/** A gift sent in a call: the gift (as JSON) and how many. */
class GiftMessage(var gift: String? = null, var count: Int = 1) : MessageContent() {
    override fun identity(): String = IDENTITY

    fun toGiftBean(): GiftsBean? = gift?.let { runCatching { Gson().fromJson(it, GiftsBean::class.java) }.getOrNull() }

    companion object {
        const val IDENTITY = "gift"
    }
}
