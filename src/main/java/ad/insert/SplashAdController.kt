/*
 * Shows a launch ad for an activity, chosen by the strategy id in AdConfigData. Factory.create
 * stores the activity, ids, container and listener, and the fluent setters attach the data and
 * error callbacks. For strategies 0 to 2, show() loads an SDK splash, renders it into the
 * container and hands its events to SplashAdEventListener. For strategy 3 it restores config if
 * needed and loads an InsertAdView into the container instead. The callbacks are read only when
 * load results arrive, so set them right after create and before or with show().
 */
package ad.insert

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import app.ads.AdListener
import codec.StringDecoder
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.dreamlin.base.call.DCall
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.ThreadUtils
import com.norritro.hhfg.application.App
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.exceptions.AdException
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.PermissionsHelper
import com.tencent.bugly.crashreport.CrashReport
import listener.AdLoadListener
import ads.InsertAdManager
import ads.UserTracker
import log.AdLogger

class SplashAdController {

    private var activity: Activity? = null
    private var adId: String? = null
    private var adType: Int = 0
    private var container: ViewGroup? = null
    private var adSlotId: Int = 0
    /**
     * Internal so SplashAdEventListener can forward click and close events to it; when null, those
     * events are dropped.
     */
    internal var listener: AdListener? = null

    /**
     * Returns this so calls chain, for example
     * create(...).setAdCallback(a).setErrorCallback(b).show().
     */
    fun setAdCallback(callback: DCall<CAdSplashData<*>>): SplashAdController {
        adCallback = callback
        return this
    }

    fun setErrorCallback(callback: DCall<String>): SplashAdController {
        errorCallback = callback
        return this
    }

    fun show(): SplashAdController {
        val strategy = AdConfigData.getInstance().getStrategyId()
        // Strategies 0-2 load the SDK splash; strategy 3 shows an interstitial instead.
        when (strategy) {
            0, 1, 2 -> {
                // adSlotId, adId, adType and the false flag go straight to SdkAdLoader; a null
                // activity or adId is passed on as it is.
                SdkAdLoader.loadSplash(
                    activity,
                    adSlotId,
                    false,
                    adId,
                    adType,
                    object : AdLoadListener<CAdSplashData<*>> {
                        override fun onAdLoad(adData: CAdSplashData<*>) {
                            adCallback?.back(adData)
                            // adCallback gets the data before the event listener is attached and
                            // before rendering. Rendering happens only when a container was given;
                            // with a null container the data is delivered but nothing is drawn.
                            adData.setSplashAdListener(SplashAdEventListener(this@SplashAdController))
                            container?.let { adData.renderSplash(activity, it) }
                        }

                        // The failure is logged and reported to CrashReport as an AdException with
                        // code 1001 carrying the SDK message. The message, which may be null, then
                        // goes to errorCallback.
                        override fun onAdFail(message: String?) {
                            AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            CrashReport.postCatchedException(
                                AdException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1001, message),
                                ThreadUtils.ANY_MAIN_THREAD
                            )
                            errorCallback?.back(message)
                        }
                    })
            }

            3 -> {
                // Schedules dismissLoading one second later whatever the load outcome; activity
                // must be non-null here or this line throws.
                val handler = Handler(activity!!.mainLooper)
                handler.postDelayed({
                    dismissLoading()
                }, 1000)

                // Only when the page index is not 1 and no config is loaded is the CommonConfig
                // cached in MMKV under its class name restored into GlobalInstance.
                if (App.instance.pageIndex != 1
                    && GlobalInstance.config == null
                ) {
                    val cachedConfig = CoreMMKV.mmkv.decodeParcelable(
                        CommonConfig::class.java.name,
                        CommonConfig::class.java
                    )

                    if (cachedConfig != null) {
                        GlobalInstance.config = cachedConfig
                    }
                }

                if (PermissionsHelper.restoreDeviceInfo()) {
                    PermissionsHelper.initDevice(activity)
                }
                var adView: InsertAdView? = null
                // Without config, the tracking call is posted to the main looper rather than run
                // now; both branches report the activity's class name with false.
                if (GlobalInstance.config == null) {
                    val handler = Handler(activity!!.mainLooper)
                    handler.post(Runnable {
                        this@SplashAdController.reportActivityName()
                    })
                } else {
                    UserTracker.ensureTracking(false, activity!!::class.java.getName())
                }
                // with no config (none cached either) there is no interstitial placement to load
                val insertId = GlobalInstance.config?.adConf()?.insert
                if (insertId == null) {
                    notifyError()
                    return this
                }
                // The 0 and the sizes 350 and 650 are passed straight to InsertAdView.create along
                // with the config's insert id.
                val insertAdView = InsertAdView.create(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    container,
                    insertId,
                    350,
                    650
                )
                // Load, failure and close are all wired before loadAd, so a result that arrives
                // during loading still has a handler. A close is reported through notifyError, so
                // the error callback also fires when the ad is closed.
                insertAdView.setLoadCallback { adData: CAdData<*>? ->
                    this@SplashAdController.notifyAdCallback(
                        adData
                    )
                }
                insertAdView.setFailCallback { reason: String? ->
                    this@SplashAdController.closePreviousAd(
                        adView,
                        reason
                    )
                }
                insertAdView.setCloseCallback { this@SplashAdController.notifyError() }
                insertAdView.loadAd()
                // The reference is only filled once the ad has been set up and started loading.
                adView = insertAdView
                InsertAdManager.instance.resetShownCount()
            }

            else -> {}
        }
        // Also reached for strategies outside 0 to 3, which load nothing.
        return this
    }


    private var errorCallback: DCall<String>? = null
    private var adCallback: DCall<CAdSplashData<*>>? = null
    private fun notifyAdCallback(adData: CAdData<*>?) {
        adCallback?.back(null)
    }

    /**
     * Logs the failure reason and destroys the given view, if any; with a null view only the log
     * line runs.
     */
    private fun closePreviousAd(adView: InsertAdView?, reason: String?) {
        Log.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
        )
        adView?.destroy()
    }

    private fun reportActivityName() {
        UserTracker.ensureTracking(false, activity!!::class.java.getName())
    }

    /**
     * Sends a fixed message to errorCallback, and does nothing when no error callback was set.
     */
    private fun notifyError() {
        if (errorCallback != null) {
            errorCallback!!.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Runs from the one-second delayed post in show() for strategy 3.
     */
    private fun dismissLoading() {
        InsertAdManager.instance.drainPending()
    }

    /**
     * The only place the activity, ids, container and listener are set; a bare constructor leaves
     * them null or zero.
     */
    companion object Factory {
        fun create(
            activity: Activity, adId: String?, adType: Int,
            container: ViewGroup?, adSlotId: Int, listener: AdListener?
        ): SplashAdController {
            val controller = SplashAdController()
            controller.activity = activity
            controller.adId = adId
            controller.adType = adType
            controller.container = container
            controller.adSlotId = adSlotId
            controller.listener = listener
            return controller
        }
    }

}
