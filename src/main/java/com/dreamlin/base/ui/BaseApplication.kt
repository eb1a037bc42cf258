/*
 * Any code reaches the running Application through the companion: construction stores the object
 * in instance, and lifecycle is the whole process's, not one activity's.
 */
package com.dreamlin.base.ui

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The application base: reachable from anywhere, with the process lifecycle (foreground/background). */
open class BaseApplication : Application(), LifecycleOwner {

    init {
        // Set while the object is constructed, before onCreate; reading instance before the
        // Application exists throws UninitializedPropertyAccessException.
        instance = this
    }

    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    open fun isDebugMode(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        lateinit var instance: BaseApplication
            private set

        val application: BaseApplication
            get() = instance

        fun instance(): BaseApplication = instance

        fun context(): Context = instance
    }
}
