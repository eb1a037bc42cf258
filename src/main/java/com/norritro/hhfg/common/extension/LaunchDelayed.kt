package com.norritro.hhfg.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] on the main thread after [ms] milliseconds, unless this scope ends first. */
fun CoroutineScope.launchDelayed(ms: Long, block: () -> Unit): Job = launch(Dispatchers.Main) {
    delay(ms)
    block()
}

@JvmName("launchDelayedIn")
fun launchDelayed(scope: CoroutineScope, ms: Long, block: () -> Unit): Job = scope.launchDelayed(ms, block)
