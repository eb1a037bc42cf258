/*
 * Checks IdCardValidator: an 18-character number passes only with the right final check character,
 * and X passes in either case; a wrong digit or letter there fails. Null, empty and 16-character
 * input fail, while a 15-digit number passes.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardValidatorTest {
    @Test
    fun eighteenDigitNumbersNeedTheRightCheckCharacter() {
        assertTrue(IdCardValidator.isValid("11010519491231002X"))
        assertTrue(IdCardValidator.isValid("11010519491231002x"))
        assertTrue(IdCardValidator.isValid("440304200001011239"))
        assertFalse(IdCardValidator.isValid("440304200001011238"))
        assertFalse(IdCardValidator.isValid("44030420000101123A"))
    }

    @Test
    fun onlyFifteenOrEighteenCharactersPass() {
        assertFalse(IdCardValidator.isValid(null))
        assertFalse(IdCardValidator.isValid(""))
        assertFalse(IdCardValidator.isValid("4403042000010112"))
        assertTrue(IdCardValidator.isValid("440304000101123"))
    }
}
