/*
 * Shows a version-update screen filled from a VersionCheckEntity; a tap on close_image downloads
 * the file at downloadUrl into the app's files directory through Aria. When the download finishes,
 * it hands the file to PackageHelper to install. The fragment registers with Aria in initView and
 * unregisters in onDestroyView, and between those calls Aria reaches the handleTask methods
 * through the listener proxy. Each handler ignores tasks whose key differs from downloadUrl and
 * changes views inside a lifecycleScope coroutine on the main dispatcher. The downloading flag
 * keeps a second tap from creating another task.
 */
package com.norritro.hhfg.business.update

import android.view.View
import analytics.AnalyticsReporter
import codec.StringDecoder
import app.util.PackageHelper
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.UpgradeBinding
import com.norritro.hhfg.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * JvmOverloads also yields a no-argument constructor, where versionInfo is null, the layout's own
 * texts stay and a tap on close_image starts nothing.
 */
class OverlayUpdate @JvmOverloads constructor(private val versionInfo: VersionCheckEntity? = null) :
    BaseFragment<UpgradeBinding>() {
    
    /**
     * Set by the start event and cleared by complete, cancel or fail; onViewClick reads it to
     * refuse a new download.
     */
    private var downloading = false

    override fun initView() {
        // Registration must come before a download is created so that task events reach the
        // handleTask methods.
        Aria.download(this).register()
        
        val binding = requireBinding()
        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.backImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        if (versionInfo?.version != null) {
            binding.titleText.text = versionInfo.version.toString()
        }
        if (versionInfo?.desc != null) {
            binding.messageText.text = versionInfo.desc
        }
    }

    fun handleTaskStart(task: DownloadTask) {
        // Tasks are matched by key against downloadUrl, so events for any other download are
        // dropped here.
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = true
            // A maximum of 100 lets handleTaskRunning write task.percent straight into the bar.
            requireBinding().progressBar.max = 100
            requireBinding().progressBar.progress = 0
            requireBinding().progressBar.visibility = View.VISIBLE
            requireBinding().closeImage.setImageResource(R.mipmap.image_back_highlighted)
        }
    }

    fun handleTaskRunning(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().progressBar.max = 100
            requireBinding().progressBar.progress = task.percent
        }
    }

    fun handleTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        // Skips all view work once the fragment is detached from its activity.
        if (isDetached) return
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().closeImage.isEnabled = true
            requireBinding().closeImage.setImageResource(R.mipmap.image_back_normal)
            downloading = false
            // Only a task that reports itself complete is installed; otherwise just the button and
            // flag are reset.
            if (task.isComplete) {
                requireBinding().progressBar.progress = 100
                // Checked again inside the coroutine because the fragment can leave its activity
                // between launch and run.
                if (isAdded && !isDetached) {
                    PackageHelper.installApkFromPath(task.filePath, requireActivity())
                }
            }
        }
    }

    fun handleTaskCancel(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().closeImage.isEnabled = true
            requireBinding().closeImage.setImageResource(R.mipmap.image_back_normal)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun handleTaskFail(task: DownloadTask, e: Exception?) {
        if (versionInfo?.downloadUrl != task.key) return
        // A null exception is simply not reported; the button and flag are reset either way.
        e?.apply {
            CrashReport.postCatchedException(this, ThreadUtils.mainThread)
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().closeImage.isEnabled = true
            requireBinding().closeImage.setImageResource(R.mipmap.image_back_normal)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.back_image -> {
                closePage()
            }
            R.id.close_image -> {
                // Disabled at once so repeated taps do nothing; the complete, cancel and fail
                // handlers enable it again.
                requireBinding().closeImage.isEnabled = false
                if (downloading) return
                val downloadUrl = versionInfo?.downloadUrl
                if (downloadUrl != null) {
                    // The name is the part of the URL after the last match of the decoded
                    // delimiter; with no match lastIndexOf gives -1, so the whole URL becomes the
                    // name.
                    val fileName = downloadUrl.substring(
                        downloadUrl.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1
                    )
                    val file = File(requireActivity().filesDir, fileName)
                    // Drop any stale record so the download starts fresh
                    if (Aria.download(this).taskExists(downloadUrl)) {
                        Aria.get(requireActivity())
                            .delRecord(1, file.absolutePath, true)
                    }
                    // The target path is under filesDir, and ignoreFilePathOccupy lets the task
                    // write to a path that may already be in use.
                    Aria.download(this)
                        .load(downloadUrl)
                        .setFilePath(file.absolutePath)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .create()
                }
            }
            else -> {}
        }
    }

    override fun getLayoutId() = R.layout.upgrade

    override fun isFlagEnabled() = false

    override fun onDestroyView() {
        // Ends the registration made in initView so Aria stops sending task events to this
        // fragment.
        Aria.download(this).unRegister()
        super.onDestroyView()
    }
}
