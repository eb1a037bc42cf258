package com.dreamlin.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.model.BaseEntity
import com.dreamlin.utils.Toast

/**
 * An activity that shows its pages as fragments stacked over its content, by tag: the last one added is the
 * current page, and back goes to the one beneath (unless the current page keeps the back press).
 */
open class NoBindActivity : AppCompatActivity() {

    /** Puts the fragment [creator] makes on top, replacing one with the same [tag]. */
    fun navigateFragment(tag: String, creator: () -> Fragment, args: Bundle? = null) {
        val fragment = creator()
        if (args != null) fragment.arguments = args
        val manager = supportFragmentManager
        manager.beginTransaction().apply {
            manager.findFragmentByTag(tag)?.let { remove(it) }
            add(android.R.id.content, fragment, tag)
        }.commitAllowingStateLoss()
    }

    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && it.id == android.R.id.content }

    /** Token expiry (code 401) goes to [handleTokenExpired]; other failures are shown to the user. */
    open fun handleFailure(e: Exception) {
        if ((e as? ClientException)?.code == BaseEntity.TOKEN_EXPIRED) handleTokenExpired() else Toast.show(e.message)
    }

    /** Called when the server no longer accepts the access token. */
    open fun handleTokenExpired() = Unit

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = getCurrentFragment()
        when {
            current is BaseFragment<*> && current.interceptBackPressed() -> Unit
            current != null -> current.removeSelf()
            else -> super.onBackPressed()
        }
    }
}
