/*
 * Captures a long, a payload and an extra so that run() can later pass them to one of two static
 * service calls. Kind 0 loads a conversation through ConversationServiceImpl with the payload as a
 * String id. Every other kind asks MessageServiceImpl for messages before a ChatMessage.
 */
package com.cb.rtm.im.service.impl;

import com.cb.rtm.im.service.ConversationCallback;
import callback.MessageListener;

import model.ChatMessage;

/**
 * Runs one of two deferred service calls, chosen by {@code kind}.
 */
public final class ServiceTaskRunnable implements Runnable {
    public final int kind;
    public final long value;
    public final Object payload;
    public final Object extra;

    public ServiceTaskRunnable(int kind, long value, Object payload, Object extra) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConversationServiceImpl.loadConversation(value, (String) payload, (ConversationCallback) extra);
                return;
            // Both casts happen only when run() executes, so a mismatched payload or extra fails
            // then, not when the task is built.
            default:
                ChatMessage message = (ChatMessage) payload;
                MessageServiceImpl.Companion.queryMessagesBefore(value, message, (MessageListener) extra);
                return;
        }
    }
}
