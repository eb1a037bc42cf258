/*
 * Checks NumberFormatter's division and truncation: 12345 over the default ten thousand is 1.2345,
 * cut to 1.23; 15555 gives 1.55 unless half-up rounding is asked for, and then 1.56. With striped
 * off, the trailing zeros stay.
 */
package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {
    @Test
    fun dividesByTenThousandAndCutsToTwoPlaces() {
        assertEquals("1.23", NumberFormatter.formatLong(12345))
        assertEquals("1", NumberFormatter.formatLong(10000))
        assertEquals("1.00", NumberFormatter.formatLong(10000, striped = false))
        assertEquals("0.5", NumberFormatter.formatLong(5, divisor = 10, scale = 1))
    }

    @Test
    fun roundsHalfUpOnlyWhenAsked() {
        assertEquals("1.55", NumberFormatter.formatDouble(15555.0))
        assertEquals("1.56", NumberFormatter.formatDouble(15555.0, roundByHalfUp = true))
        assertEquals("0.29", NumberFormatter.formatDouble(0.29, divisor = 1))
    }
}
