package app.util

import codec.StringDecoder
import com.norritro.hhfg.common.utils.LogM

object ArgumentChecks {
    private val defaultValue =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        // The decoded value is not kept
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Only the non-null checks on the arguments take effect
    fun checkArgs(expression: String, value: String = defaultValue) {
    }


    // Only the non-null check on the argument takes effect
    fun checkArg(expression: String) {
    }

    fun log(message: String) = LogM.log(message)
}
