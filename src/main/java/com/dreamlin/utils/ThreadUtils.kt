package com.dreamlin.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtils {
    private val worker = Executors.newCachedThreadPool()

    /** The main (UI) thread; [ANY_MAIN_THREAD] and [DEFAULT_THREAD] are other names for it. */
    val mainThread: Thread
        get() = Looper.getMainLooper().thread
    val ANY_MAIN_THREAD: Thread
        get() = mainThread
    val DEFAULT_THREAD: Thread
        get() = mainThread

    /** Runs [block] on the main thread: now when called there, else as soon as the main thread is free. */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    @JvmStatic
    fun runOnWorkerThread(task: Executable) {
        worker.execute { task.execute() }
    }
}
