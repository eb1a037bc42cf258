package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import permissions.PermissionRequester

/** Stand-in for XXPermissions' callback: the granted ones (all or not), and the denied ones (for good or not). */
interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, never: Boolean) = Unit
}

/**
 * Stand-in for XXPermissions (served only by JitPack): checks and asks for permissions, asking through the
 * same page-less fragment as the RxPermissions stand-in [PermissionRequester].
 */
class XXPermissions private constructor(private val context: Context) {
    private val names = mutableListOf<String>()

    fun permission(permissions: List<String>) = apply { names += permissions }

    /** Asks for the permissions; [context] must be an activity that can show the system's question. */
    fun request(callback: OnPermissionCallback) {
        PermissionRequester.ask(context as FragmentActivity, names.toTypedArray(), { results ->
            val granted = results.filter { it.granted }.map { it.name }.toMutableList()
            val denied = results.filter { !it.granted }
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied.map { it.name }.toMutableList(), denied.any { !it.shouldShowRationale })
            }
        }, { throw it })
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
