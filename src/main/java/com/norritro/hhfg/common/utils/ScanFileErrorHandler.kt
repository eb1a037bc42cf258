package com.norritro.hhfg.common.utils

/**
 * scanFile 的异常回调，收到异常后不做处理
 */
val scanFileErrorHandler: (Throwable) -> Unit = { throwable ->
    // 忽略异常
}
