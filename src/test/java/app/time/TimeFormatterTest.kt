/*
 * Checks that formatSeconds keeps only the seconds within the minute: 3,725,000 ms is 62 min 5 s,
 * which gives a padded 5.
 */
package app.time

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {
    @Test
    fun keepsTheSecondsOfTheMinute() {
        assertEquals("59", TimeFormatter.formatSeconds(59_000L))
        assertEquals(TimeFormatter.padNumber(5), TimeFormatter.formatSeconds(3_725_000L))
        assertEquals("12", TimeFormatter.padNumber(12))
    }
}
