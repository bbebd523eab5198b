// Stands in for an obfuscated helper (not served): the age in years from a "yyyy-MM-dd" birthday,
// as text; empty when there is none.
package b8

import java.time.LocalDate
import java.time.Period

object AgeFormatter {
    @JvmStatic
    fun getAge(birthday: String?): String =
        runCatching { Period.between(LocalDate.parse(birthday), LocalDate.now()).years.toString() }.getOrDefault("")
}
