/*
 * Shortcuts for starting an activity and showing toasts; each toast form resolves its text or
 * string resource to a String and hands it to Toast.show, which posts to the main thread.
 */
package com.dreamlin.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dreamlin.utils.Toast

fun Activity.launchActivity(cls: Class<*>, bundle: Bundle? = null) {
    startActivity(Intent(this, cls).apply { if (bundle != null) putExtras(bundle) })
}

fun String.showToast() = Toast.show(this)

fun Context.showToast(@StringRes id: Int) = getString(id).showToast()

fun Fragment.showToast(@StringRes id: Int) = getString(id).showToast()

fun Fragment.toast(text: String) = text.showToast()
