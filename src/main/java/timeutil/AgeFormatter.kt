package timeutil

import java.time.LocalDate
import java.time.Period

/** The age in years from a "yyyy-MM-dd" birthday, as text; empty when there is none. */
object AgeFormatter {
    @JvmStatic
    fun getAge(birthday: String?): String =
        runCatching { Period.between(LocalDate.parse(birthday), LocalDate.now()).years.toString() }.getOrDefault("")
}
