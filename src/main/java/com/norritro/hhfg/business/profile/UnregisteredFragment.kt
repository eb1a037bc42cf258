/*
 * Shows the account cancellation screen and, on confirmation, runs the unregister use case in the
 * fragment's lifecycle scope. On success it logs the user out globally, shows a toast and, one
 * second later, finishes the app's tasks and kills the process. On failure handleError either
 * toasts the exception message or, for an expired-token client error, hands off to the hosting
 * activity. initView registers this fragment as the click listener, so clicks reach onViewClick.
 */
package com.norritro.hhfg.business.profile

import android.app.ActivityManager
import android.os.Process
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsReporter
import codec.StringDecoder
import app.usecase.UnregisterUseCase
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.model.BaseEntity
import com.dreamlin.extension.toast
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.common.extension.launchDelayed
import com.norritro.hhfg.common.repository.MiddleRepository
import com.norritro.hhfg.databinding.FragmentUnregisteredBinding
import com.norritro.hhfg.global.GlobalInstance

class UnregisteredFragment @JvmOverloads constructor(
    qqGroup: String? = null
) : BaseFragment<FragmentUnregisteredBinding>() {

    val unregisterCase by lazy { UnregisterUseCase(MiddleRepository.Share.repository) }
    override fun layoutId() = R.layout.fragment_unregistered

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.cancellation)
        // An analytics event is reported each time the view is initialised.
        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // This lets the long cancellation text scroll inside its own TextView.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.titleBar.ivClose.setOnClickListener(this)
        binding.sureACTION.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Close ids from two resource packages are handled the same way.
            com.alimm.tanx.ui.R.id.iv_close, R.id.close -> {
                closeFragment()
            }

            R.id.sureACTION -> {
                unregisterCase(Unit, lifecycleScope) { either ->
                    either.fold({
                        handleError(it)
                    }) {
                        GlobalInstance.logout()
                        toast(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ))
                        // The one-second delay gives the toast time to appear before the app
                        // exits.
                        launchDelayed(lifecycleScope, 1000L) { clearTasksAndExit() }
                        it
                    }
                }
            }
        }
    }

    private fun handleError(e: Exception) {
        when (e) {
            is NetworkException -> {
                Toast.show(e.message)
            }

            is ServerException -> {
                Toast.show(e.message)
            }

            is ClientException -> {
                // Only an expired token skips the toast and triggers re-login handling.
                if (e.code == BaseEntity.TOKEN_EXPIRED) {
                    onTokenExpired()
                } else {
                    Toast.show(e.message)
                }
            }

            else -> {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    private fun onTokenExpired() {
        (requireActivity() as? NoBindActivity)?.handleTokenExpired()
    }

    private fun clearTasksAndExit() {
        // 获取ActivityManager并清理应用内所有任务
        val activityManager =
            context?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        // finishAndRemoveTask closes each task and drops it from recents. After that the
        // background processes for this package are killed, and then the current process ends.
        activityManager.appTasks.forEach { task ->
            task.finishAndRemoveTask()
        }
        activityManager.killBackgroundProcesses(context?.packageName)
        Process.killProcess(Process.myPid())
    }
}
