/*
 * Shows a notice whose subtitle and button action depend on a passed message, the user's age
 * status and a play-time count. refreshView picks the text and sets actionMode, and onClick then
 * reads actionMode to either close this fragment or end the whole app process. The back key goes
 * straight to the process-ending path. The play-time count is kept in the saved-instance bundle so
 * it outlives fragment recreation.
 */
package com.norritro.hhfg.business.realname

import android.app.ActivityManager
import android.os.Bundle
import android.os.Process
import android.view.View
import codec.StringDecoder
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.application.App
import com.norritro.hhfg.databinding.RealNameTipsBinding
import java.util.Calendar
import kotlin.math.min

class RealNameTips @JvmOverloads constructor(
    private var onlineTime: Long = 0, private var message: String = ""
) : BaseFragment<RealNameTipsBinding>() {
    companion object {
        /**
         * Bundle key under which onlineTime is saved and restored.
         */
        val ONLINE_TIME_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Only this class writes it; refreshView shows play-time text only while it is true, and
         * isTimeLimited exposes it read-only.
         */
        private var timeLimited = false
        val isTimeLimited
            get() = timeLimited

        /** Minors may play on Fridays, Saturdays and Sundays only (in the 20:00 hour, which the caller checks). */
        fun isPlayAllowed(): Boolean = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) in
            listOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }

    /**
     * A value of 1 makes the button end the app process, and 0 makes it just close this fragment.
     */
    var actionMode = 0
    /**
     * Finishes each app task, kills the package's background processes, then kills this process;
     * nothing happens when the fragment has no context.
     */
    private fun exitApp() {
        context?.let {
            it.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())).run {
                val activityManager = this as ActivityManager
                activityManager.appTasks.forEach {
                    it.finishAndRemoveTask()
                }
                activityManager.killBackgroundProcesses(it.packageName)
                Process.killProcess(Process.myPid())
            }
        }
    }

    override fun getLayoutId() = R.layout.real_name_tips
    override fun refreshView() {
        binding.textView.setOnClickListener(this)
        // A supplied message wins over every age check, and the early return forces the app-ending
        // button.
        if (message.isNotEmpty()) {
            binding.subtitleText.text = message
            actionMode = 1
            return
        }
        if (!App.isAdult()) {
            if (timeLimited) {
                if (onlineTime >= 3600) {
                    binding.subtitleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    actionMode = 1
                } else if (onlineTime >= 45 * 60) {
                    // Minutes left until the one-hour limit, never below zero
                    val remainingTimeMinute = (60 * 60 - min(onlineTime, 60 * 60L)) / 60
                    // For example, 3000 gives (3600 - 3000) / 60 = 10 minutes left and about 0.83
                    // as the hour figure.
                    binding.subtitleText.text = String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingTimeMinute +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        onlineTime / 3600f
                    )
                } else {
                    binding.subtitleText.text =
                        String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onlineTime / 3600f)
                }
            }
        }
    }


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.textView -> {
                if (actionMode == 1) {
                    exitApp()
                } else {
                    exit()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ONLINE_TIME_KEY, onlineTime)
    }

    /**
     * Brings back onlineTime, which recreation through the no-argument constructor would reset to
     * 0.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            onlineTime = it.getLong(ONLINE_TIME_KEY, 0)
        }
    }

    override fun onBackPressed(): Boolean {
        exitApp()
        return true
    }
}
