package adsdk

import android.view.View

/** Stand-in for the ad SDK's rewarded video callback (the SDK is not served). */
interface RewardAdListener {
    fun onAdShow()

    fun onAdClose()

    fun onReward()

    fun onAdClick(view: View?)

    fun onProgress(current: Long, total: Long)

    fun onVideoError()

    fun onVideoStart()

    fun onInstalled()

    fun onDownloadFinished()

    fun onVideoComplete()
}
