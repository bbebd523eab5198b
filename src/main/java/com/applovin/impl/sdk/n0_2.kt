package com.applovin.impl.sdk

import calltask.JumpActivityTask

/** Kind 1: opens the call screen at once. */
class n0_2(private val kind: Int) : Runnable {
    override fun run() {
        JumpActivityTask(0).run()
    }
}
