package timeutil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** A message's time: "HH:mm" on the day it was sent, else "MM-dd"; nothing for no time. */
    @JvmStatic
    fun formatTime(time: Long): String {
        if (time <= 0) return ""
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        val sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (sameDay) "HH:mm" else "MM-dd", Locale.US).format(Date(time))
    }
}
