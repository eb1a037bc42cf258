package log

import com.norritro.hhfg.common.utils.LogM

/** The ad code's log: [LogM] while [enable] is on. */
object AdLogger {
    var enable = false

    fun log(message: String) {
        if (enable) LogM.log(message)
    }
}
