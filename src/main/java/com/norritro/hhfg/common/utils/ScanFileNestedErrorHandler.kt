package com.norritro.hhfg.common.utils

/**
 * scanFile 内层的异常回调，收到异常后不做处理
 */
val scanFileNestedErrorHandler: (Throwable) -> Unit = { throwable ->
    // 忽略异常
}
