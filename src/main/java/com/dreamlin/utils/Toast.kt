package com.dreamlin.utils

import android.view.View
import com.dreamlin.base.ui.BaseApplication

/** Short messages for the user, from any thread. */
object Toast {
    val instance: Toast
        get() = this

    fun show(text: CharSequence?) = ThreadUtils.runOnUiThread {
        android.widget.Toast.makeText(BaseApplication.instance, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    fun short(text: CharSequence?) = show(text)

    /** Shows [view] (a message view of the current screen) for as long as a toast, then hides it. */
    fun showView(view: View) = ThreadUtils.runOnUiThread {
        view.visibility = View.VISIBLE
        view.postDelayed({ view.visibility = View.GONE }, 2000)
    }
}
