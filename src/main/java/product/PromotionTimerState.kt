package product

/**
 * The popups' promotion clock: the end of the backend's current promotion (epoch seconds, null
 * while none is known) and, counted by TimerUpdate's ticks, which of the fixed windows (1, 3, 5, 10
 * and 30 minutes since the timer started) have passed.
 */
object PromotionTimerState {
    var endTime: Long? = null
    val promotionEndTime: Long?
        get() = endTime

    /** Ticks counted by setTimer, one a minute. */
    var minutes = 0
        private set
    var time60 = false
        private set
    var time180 = false
        private set
    var time300 = false
        private set
    var time600 = false
        private set
    var time1800 = false
        private set

    fun setTime60() { time60 = time60 || minutes >= 1 }
    fun setTime180() { time180 = time180 || minutes >= 3 }
    fun setTime300() { time300 = time300 || minutes >= 5 }
    fun setTime600() { time600 = time600 || minutes >= 10 }
    fun setTime1800() { time1800 = time1800 || minutes >= 30 }

    fun setTimer() {
        minutes++
    }
}
