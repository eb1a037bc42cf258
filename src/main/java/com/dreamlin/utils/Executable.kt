package com.dreamlin.utils

/** A task for [ThreadUtils.runOnWorkerThread]. */
fun interface Executable {
    fun execute()
}
