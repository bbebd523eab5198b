package com.cb.rtm.im

import com.library.common.handler.ThreadPool
import model.ChatMessage
import java.util.concurrent.CopyOnWriteArrayList

/** Tells the registered observers, on the main thread, of send results and new or changed messages. */
object MessageObserver {
    interface Observer {
        fun onSendResult(code: Int, status: String, message: ChatMessage)

        fun onMessage(message: ChatMessage)
    }

    val observers = CopyOnWriteArrayList<Observer>()

    fun onSendResult(code: Int, status: String, message: ChatMessage) {
        ThreadPool.runOnMainThread { observers.forEach { it.onSendResult(code, status, message) } }
    }

    fun notifyMessage(message: ChatMessage) {
        ThreadPool.runOnMainThread { observers.forEach { it.onMessage(message) } }
    }
}
