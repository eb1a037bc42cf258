package devicecheck

import java.security.MessageDigest

object HashUtil {
    /** Hex MD5 of the text: a stable key that is safe in a file name. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
