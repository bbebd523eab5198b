/*
 * Maps each IM service interface to one shared implementation that every getService caller
 * receives.
 */
package com.cb.rtm.im

import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.cb.rtm.im.service.impl.MessageServiceImpl
import com.cb.rtm.im.service.impl.UserServiceImpl

/** The IM layer's entry: one implementation per service interface. */
object IMCore {
    /**
     * Built on the first lookup; lazy is synchronized by default, so all three are created once.
     */
    private val services: Map<Class<*>, Any> by lazy {
        mapOf(
            MessageService::class.java to MessageServiceImpl(),
            ConversationService::class.java to ConversationServiceImpl(),
            UserService::class.java to UserServiceImpl(),
        )
    }

    /**
     * An interface missing from the map yields null through the unchecked cast.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T = services[service] as T
}
