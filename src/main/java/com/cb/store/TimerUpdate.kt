/*
 * Handles a timer tick by logging it and refreshing the 60, 180, 300, 600 and 1800 promotion timer
 * states. It then requests timer promotions through an observer given no callback, and finally
 * calls PromotionTimerState.setTimer.
 */
package com.cb.store

import android.util.Log
import com.cb.http.repository.ProductRepo
import product.ProductTimerObserver
import product.PromotionTimerState

internal object TimerUpdate : Function1<Any, Unit> {
    override fun invoke(tick: Any) {
        Log.i("ProductDataSource", "timerUpdate:" + tick as Long)
        PromotionTimerState.setTime60()
        PromotionTimerState.setTime180()
        PromotionTimerState.setTime300()
        PromotionTimerState.setTime600()
        PromotionTimerState.setTime1800()
        ProductRepo.getTimerPromotion(ProductTimerObserver(null))
        PromotionTimerState.setTimer()
    }
}
