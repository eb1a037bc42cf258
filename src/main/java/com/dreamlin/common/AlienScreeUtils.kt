package com.dreamlin.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build

/** Heights of the status bar and of the screen's notch (cut-out). */
object AlienScreeUtils {
    val instance: AlienScreeUtils
        get() = this

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun obtainStatusBarHeight(activity: Activity) = getStatusBarHeight(activity)

    /** The notch's height from the window's cut-out, else [getDefaultNotchHeight]. */
    fun getNotchHeight(activity: Activity): Int {
        val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.decorView.rootWindowInsets?.displayCutout
        } else null
        return cutout?.safeInsetTop ?: getDefaultNotchHeight(activity)
    }

    /** Without a cut-out the notch area is the status bar. */
    fun getDefaultNotchHeight(context: Context) = getStatusBarHeight(context)
}
