package listener

/** Stand-in for the ad SDK's app download callback (the SDK is not served; its stand-in downloads nothing). */
interface AdDownloadListener {
    fun onDownloadProgress(curBytes: Long, totalBytes: Long)

    fun onDownloadStarted()

    fun onInstallStart(apkName: String?, appName: String?)

    fun onDownloadFailed()

    fun onDownloadFinished()

    fun onIdle()

    fun onInstalled()
}
