package codec

/**
 * The app's hidden strings: every call site passes the encoded bytes and their key.
 * Nothing is decoded here; each hidden string reads as the empty string.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = ""

    /** The name the data-binding mapper calls it by. */
    object DecodedStrings {
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
    }
}
