/*
 * Sends debug messages to android.util.Log. log and logTagged build one message with words and
 * print it only while logLevel is at most LEVEL_DEBUG.
 */
package com.norritro.hhfg.common.utils

import android.util.Log
import codec.StringDecoder

/**
 * 统一日志工具类
 */
object LogM {

    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /** 使用默认 tag 打印 */
    fun log(vararg args: Any?) = logTagged(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *args)

    /** 内部实现：带 tag 的日志输出 */
    fun logTagged(tag: String?, vararg args: Any?) {
        if (logLevel <= LEVEL_DEBUG)
            Log.d(tag, words(*args))
    }

    /** 拼装日志内容 */
    fun words(vararg args: Any?): String = when (args.size) {
        // One argument prints alone, and a null one prints as "null". 2 to 99 arguments are joined
        // into one message. No arguments, or 100 or more, give an empty message.
        1 -> args[0].toString()
        in 1..99 -> args.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else -> ""                                 // 空参或过多参数
    }

    private const val LEVEL_DEBUG = 2

    /**
     * resolveLevel(false) sets logLevel to 5 and also returns 5. Since 5 is above LEVEL_DEBUG (2),
     * nothing prints until logLevel is lowered to 2 or less.
     */
    var logLevel: Int = resolveLevel(false)

    fun resolveLevel(isDebug: Boolean): Int =
        if (isDebug) 1 else 5.also { logLevel = it }

}
