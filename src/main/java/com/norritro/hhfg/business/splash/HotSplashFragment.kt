/*
 * Shows a full-screen splash ad and closes the fragment when the ad is closed, skipped or fails,
 * or when a timeout passes. onInit starts the timeout coroutine before it loads the ad. The ad
 * callbacks then either cancel that timer, through the shared skipTimerJob, or call
 * navigateToMain, which closes the fragment. Ad-free users leave at once.
 */
package com.norritro.hhfg.business.splash

import androidx.lifecycle.lifecycleScope
import app.ads.AdListener
import codec.StringDecoder
import analytics.AnalyticsReporter
import ad.insert.SplashAdController
import ads.UserTracker
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.databinding.ActivitySplashBinding
import com.norritro.hhfg.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotSplashFragment : BaseFragment<ActivitySplashBinding>() {

    /**
     * Set in onInit and cancelled when the ad loads or fails, so a loaded ad is not cut off by the
     * timer.
     */
    private var skipTimerJob: Job? = null

    override fun onInit() {
        // Leave the splash screen once the configured timeout has passed
        val timeout = GlobalInstance.config?.splashAdTimeOut ?: 5200L
        // lifecycleScope cancels this coroutine if the fragment is destroyed first. With no
        // config, the fragment closes after 5200 ms unless an ad loads before then.
        skipTimerJob = lifecycleScope.launch {
            delay(timeout)
            navigateToMain()
        }

        AnalyticsReporter.reportSingle(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        loadSplashAd()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun isFullScreen(): Boolean = true

    // ad flow

    fun loadSplashAd() {
        // No ads: leave the splash screen right away
        if (GlobalInstance.isAdFree()) {
            navigateToMain()
            return
        }

        UserTracker.ensureTracking(
            false,
            HotSplashFragment::class.java.name
        )

        // If the config, its ad config or the splash value is null, this returns with no ad, and
        // the timer from onInit closes the screen later.
        val adSlotId =
            GlobalInstance.config?.adConf()?.splash?.toInt()
                ?: return

        val controller = SplashAdController.create(
            // activity
            requireActivity(),
            // adUnitId
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            // flag
            0,
            // adContainer
            binding.adContainer,
            // splash setting from the ad config
            adSlotId,
            // ad listener
            object : AdListener() {

                override fun onAdClosed() {
                    navigateToMain()
                }

                override fun onAdSkipped() {
                    navigateToMain()
                }
            }
        )
        // A loaded ad only stops the timer, so the screen then stays until the listener reports a
        // close or a skip.
        controller.setAdCallback { data: CAdSplashData<*>? ->
            onSplashAdLoaded(
                data
            )
        }
        controller.setErrorCallback { error ->
            onSplashAdFailed(
                error
            )
        }

        controller.show()
    }

    private fun onSplashAdLoaded(data: CAdSplashData<*>?) {
        skipTimerJob?.cancel()
        AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** Leaves the splash ad for the game beneath it. */
    fun navigateToMain() = close()

    /**
     * On failure the screen closes at once instead of waiting for the timeout.
     */
    private fun onSplashAdFailed(error: String?) {
        skipTimerJob?.cancel()
        navigateToMain()
    }
}
