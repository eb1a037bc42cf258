package com.dreamlin.common

import android.os.SystemClock

object ClickUtils {
    private var lastClick = 0L

    /** True when a click comes within half a second of the last one let through. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return true
        lastClick = now
        return false
    }
}
