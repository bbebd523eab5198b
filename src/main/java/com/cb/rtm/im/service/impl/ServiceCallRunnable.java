/*
 * Bundles a target object and an int so that a later run() can forward them. Kind 0 sends both to
 * ConversationServiceImpl.deliverIntResult, and every other kind sends them to
 * CallActivity.runSetupLocalView.
 */
package com.cb.rtm.im.service.impl;

import com.cb.rtm.im.service.IntValueCallback;

import com.cb.videocall.activity.CallActivity;

/**
 * Runs one of two deferred calls taking an int, chosen by {@code kind}.
 */
public final class ServiceCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public ServiceCallRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConversationServiceImpl.deliverIntResult((IntValueCallback) target, value);
                return;
            // Any kind other than 0 lands here. A target that is not a CallActivity makes the cast
            // throw ClassCastException when run() executes, not at construction.
            default:
                CallActivity.runSetupLocalView((CallActivity) target, value);
                return;
        }
    }
}
