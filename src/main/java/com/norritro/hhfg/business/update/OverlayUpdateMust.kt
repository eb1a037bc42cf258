/*
 * Shows a forced-update screen that downloads a new package through Aria and passes the finished
 * file to PackageHelper for installation, or exits the app. initView registers the fragment with
 * Aria and wires the click handlers, and onDestroyView unregisters it. A tap on back_image starts
 * the download. Aria's events come back through the listener proxy into the handleTask methods,
 * which update the progress bar and back_image on the main thread. The downloading flag is shared
 * by the click handler and these callbacks, so a tap during a download starts nothing new.
 */
package com.norritro.hhfg.business.update

import android.app.ActivityManager
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsReporter
import codec.StringDecoder
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.UpgradeMustBinding
import com.norritro.hhfg.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.PackageHelper

/**
 * When versionInfo is null, url?.let skips the download, and no task key can equal the null URL.
 */
class OverlayUpdateMust @JvmOverloads constructor(val versionInfo: VersionCheckEntity? = null) : BaseFragment<UpgradeMustBinding>() {
    /**
     * Set in handleTaskStart and cleared by fail, cancel and complete; while it is true,
     * back_image taps return early.
     */
    var downloading = false

    fun handleTaskFail(task: DownloadTask, e: Exception?) {
        // Each handler reacts only to the task whose key equals versionInfo.downloadUrl; events
        // for any other key stop here.
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        if (e != null) {
            CrashReport.postCatchedException(e, ThreadUtils.mainThread)
        }
        downloading = false
        // The view work runs on Dispatchers.Main in lifecycleScope, so it is cancelled once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // Re-enabling back_image lets the user start the download again after a failure.
            binding.backImage.isEnabled = true
            binding.backImage.setImageResource(R.mipmap.image_back_normal)
            Toast.short(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun handleTaskRunning(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // With max fixed at 100, task.percent maps directly onto the bar; for example, 42
            // fills 42 of 100.
            binding.progressBar.max = 100
            binding.progressBar.progress = task.percent
        }
    }

    fun handleTaskStart(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Unlike fail and cancel, which clear the flag before launching, the flag is only set
            // once this coroutine runs on the main thread.
            downloading = true
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
            binding.backImage.setImageResource(R.mipmap.image_back_highlighted)
        }
    }

    fun handleTaskCancel(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.backImage.isEnabled = true
            binding.backImage.setImageResource(R.mipmap.image_back_normal)
            Toast.short(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun exitApp() {
        // Finishes every app task before killing the background processes and then its own
        // process, so its tasks are removed before the process ends.
        val manager = requireActivity().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        for (task in manager.appTasks) {
            task.finishAndRemoveTask()
        }
        manager.killBackgroundProcesses(requireActivity().packageName)
        Process.killProcess(Process.myPid())
    }

    override fun initView() {
        AnalyticsReporter.instance.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Registering is what lets Aria deliver this fragment's download events through the
        // listener proxy.
        Aria.download(this).register()
        binding.closeImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)
        versionInfo?.desc?.let {
            binding.messageText.text = it
        }
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.title_text,
            R.id.close_image,
            -> {
                exitApp()
            }

            R.id.back_image -> {
                // back_image is disabled on every tap, even while a download runs; only fail,
                // cancel and complete re-enable it.
                binding.backImage.isEnabled = false
                if (downloading) {
                    return
                }
                val url = versionInfo?.downloadUrl
                url?.let {
                    // If the separator is absent, lastIndexOf gives -1, so +1 gives 0 and the
                    // whole URL becomes the file name.
                    val filename = it.substring(it.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1)
                    val file = File(requireActivity().filesDir, filename)
                    // An existing task for this URL has its record deleted first, so create starts
                    // a new download to the same file.
                    if (Aria.download(this).taskExists(it)) {
                        Aria.get(requireActivity()).delRecord(1, file.absolutePath, true)
                    }
                    Aria.download(this)
                        .load(it)     //读取下载地址
                        .setFilePath(file.absolutePath) //设置文件保存的完整路径
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .create()
                }
            }
        }
    }

    fun handleTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // requireActivity throws when the fragment is not attached, so attachment is checked here
        // and again inside the coroutine before installing.
        if (isDetached) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.backImage.isEnabled = true
            binding.backImage.setImageResource(R.mipmap.image_back_normal)
            downloading = false
            // Only a task reporting isComplete fills the bar and installs; otherwise the button is
            // just reset.
            if (task.isComplete) {
                binding.progressBar.progress = 100
                if (isAdded && !isDetached) {
                    PackageHelper.installApkFromPath(task.filePath, requireActivity())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.upgrade_must
    }

    override fun onDestroyView() {
        // Unregistering before super keeps Aria callbacks from reaching the binding after the view
        // is gone.
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }
}
