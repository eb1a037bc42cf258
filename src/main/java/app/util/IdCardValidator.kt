/*
 * Validates a 15- or 18-character identifier. It checks the length, tests the input against a
 * pattern compiled once at initialisation, and for 18 characters runs a weighted checksum over the
 * first 17 digits against the final character.
 */
package app.util

import codec.StringDecoder
import java.util.regex.Pattern

object IdCardValidator {

    private val idCardPattern: Pattern

    init {
        // Only the sixth compiled pattern is kept for validation
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        idCardPattern =
            Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isValid(idCard: String?): Boolean {

        if (idCard == null || idCard.isEmpty()) {
            return false
        }

        // Any other length fails before the pattern runs, and 15-character input is judged by the
        // pattern result alone.
        if (idCard.length != 15 && idCard.length != 18) {
            return false
        }

        // find succeeds if any part of the input matches, unless the pattern itself is anchored.
        val flag = idCardPattern.matcher(idCard).find()

        if (flag && idCard.length == 18) {
            try {
                val chars = idCard.toCharArray()
                val factor = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                val parity = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
                var sum = 0
                // Each digit is multiplied by the factor at the same index and added to the sum.
                // The sum mod 11 then picks the expected last character from parity; for example,
                // a sum of 100 gives mod 1, so the input must end in "0".
                for (i in 0..16) {
                    sum += chars[i].toString().toInt() * factor[i]
                }

                val last = chars[17]
                val mod = sum % 11
                // The comparison ignores case, so a lowercase x matches X.
                if (!parity[mod].equals(last.toString(), ignoreCase = true)) {
                    println(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + last.toString()
                            .uppercase() + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + parity[mod].uppercase()
                    )
                    return false
                }

            } catch (e: Exception) {
                // A non-digit among the first 17 characters makes toInt throw, which lands here
                // and rejects the input.
                e.printStackTrace()

                println(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + idCard
                )
                return false
            }
        }

        return flag
    }
}
