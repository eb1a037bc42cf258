package com.dreamlin.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** [time] (milliseconds) in the date [pattern], or null when the pattern is not valid. */
    fun formatTime(time: Long, pattern: String): String? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    } catch (e: IllegalArgumentException) {
        null
    }
}
