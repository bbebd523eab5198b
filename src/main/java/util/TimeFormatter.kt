package util

/** Formats a duration. */
object TimeFormatter {
    /** [millis] as HH:mm:ss, e.g. 90000 gives 00:01:30. */
    fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
