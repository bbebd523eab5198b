/*
 * One shared router; go() starts navigation to the diamond store path and calls onOpened right
 * after, without waiting for the screen to appear.
 */
package com.cb.storeui

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the diamond store, then tells [onOpened]. */
class PaymentRouter private constructor() {
    fun go(context: Context, onOpened: () -> Unit) {
        ARouter.getInstance().build("/store/diamonds/activity").navigation(context)
        onOpened()
    }

    companion object {
        private val router by lazy { PaymentRouter() }

        @JvmStatic
        fun getInstance(): PaymentRouter = router
    }
}
