/*
 * Runs one rewarded video ad request from the gating checks through to reporting the outcome.
 * create2 fills an instance with the activity, page, position, listener, position id and tips, and
 * withStringCallback adds the failure callback. show() checks account availability, an in-flight
 * load, debug mode, ad-free flags and a 3-second cooldown, then shows the tip toast and calls
 * loadAd. loadAd asks SdkAdLoader for a video, shows it when renderType is 1, and on close reports
 * either a completion with ecpm and ids or a string failure. The companion's loading, lastLoadTime
 * and requestTime are shared by every instance, so these gates apply across the whole app.
 */
package com.norritro.hhfg.helper.ad.base

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ads.AdVideoCallback
import codec.StringDecoder
import ads.InsertAdManager
import ads.UserTracker
import account.AccountManager
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.dreamlin.base.call.Call
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.exceptions.AdException
import com.norritro.hhfg.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import listener.AdLoadListener
import adsdk.RewardAdListener
import org.cocos2dx.javascript.AppActivityObserver
import kotlin.random.Random

class AdVideo {

    /**
     * Set true by onReward and reset by onAdShow; onAdClose reads it to choose between completion
     * and failure. It is volatile so a write from one SDK callback thread is seen by the thread
     * that runs onAdClose.
     */
    @Volatile
    private var rewarded:Boolean = false
    /**
     * When null, loadAd returns null without requesting, and the debug dialog in show() throws on
     * the !! dereference.
     */
    private var activity: Activity? = null
    private var position = 0
    private var adPage:String? = null

    private var completeListener: AdVideoCallback? = null
    private var stringCallback: DCall<String>? = null
    private var adCallback: DCall<CAdVideoData<*>>? = null

    /**
     * Invoked only in the cooldown branch of show().
     */
    private var pendingCall: Call? = null

    /**
     * Per-instance start of the current request, compared with timeout when the ad arrives.
     */
    private var requestStartTime: Long = 0

    private var posId: Int = 0

    private var tips: TipList? = null


    /**
     * Returns this on every path except the loadAd path, whose result is null when no activity is
     * set.
     */
    fun show(): AdVideo? {

        if (!AccountManager.getInstance().isAvailable()) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return this
        }

        // loading is global, so a load started by any instance blocks this one. With timeout 5000,
        // a load begun 2000 ms ago is refused with a toast; one begun 6000 ms ago counts as stale,
        // and the flag is cleared so the request goes ahead.
        if (loading) {
            if (System.currentTimeMillis() - lastLoadTime < timeout) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return this
            } else {
                loading = false
            }
        }

        //显示弹窗
        if (BaseApplication.instance.isDebugMode()) {
            // Debug mode skips the SDK entirely: the positive button reports a value of 100 as a
            // completion, and the negative button sends a string to stringCallback.
            AlertDialog.Builder(activity!!)
                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->

                        completeListener?.videoComplete(100)
                    }
                    .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->

                        stringCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    }.create().show()

            return this

        }


        // With ads switched off, the flow completes at once with a random value from 10 to 99,
        // because the upper bound of nextInt is exclusive.
        if (!GlobalInstance.isAdFree() && !ProConfigs.isNoAd) {

            val elapsed = System.currentTimeMillis() - requestTime
            // requestTime is set only after a rewarded close, and 0 means none has happened yet.
            // The toast shows the whole seconds left: elapsed 1200 gives 3 - 1 = 2, and elapsed
            // 400 gives 3.
            if (requestTime != 0L && elapsed <= 3000) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (3 - elapsed / 1000)
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // During the cooldown no ad loads; the caller gets the string callback and the
                // pending call instead.
                stringCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                pendingCall?.call()
            } else {

                //提示toast
                if (tips != null) {
                    // If the cocos activity or its toast view is missing, no tip is shown, but the
                    // load below still runs.
                    val tvToast = AppActivityObserver.cocosActivity?.tvToast

                    if (tvToast != null) {

                        val sb = SpanUtils.with(tvToast)

                        // Each tip may first start a new line; its content is then appended, and
                        // the colour applies to that appended span. Color.parseColor throws
                        // IllegalArgumentException for a colour string it cannot parse.
                        for (tip in tips!!) {

                            if (tip.newline) {
                                sb.append("\n")
                            }

                            sb.append(tip.content)
                            sb.setForegroundColor(Color.parseColor(tip.color))
                        }

                        sb.create()

                        Toast.showView(tvToast)
                    }

                }

               return  loadAd(null)
            }
        } else {
            completeListener?.videoComplete(Random.nextInt(10, 100))
        }


        return this
    }


    fun loadAd(container: ViewGroup?): AdVideo? {
        if (activity == null) {
            return null
        }

        val config = BaseAdRequestConfig.Builder().setRequestPosId(posId).setGoldPostion(false)
                .setAdPage(adPage).setPosition(position).build()

        // Only onAdClose, onAdFail and the late-load branch clear this. For a renderType other
        // than 1 nothing here clears it, so show() treats the flag as stale once timeout has
        // passed since lastLoadTime.
        loading = true
        Log.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserTracker.isInitialized())
        requestStartTime = System.currentTimeMillis()
        lastLoadTime = requestStartTime

        SdkAdLoader.loadVideo(activity, config,object:AdLoadListener<CAdVideoData<*>> {
            override fun onAdLoad(data: CAdVideoData<*>) {

                // An ad that arrives too late is dropped and not shown: with timeout 5000, an ad
                // arriving at 5200 ms fails through stringCallback and clears loading.
                if (System.currentTimeMillis() - requestStartTime > timeout) {

                    stringCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    loading = false
                    return
                }

                if (null != adCallback) {
                    // adCallback gets the raw ad data on the UI thread before any rendering.
                    ThreadUtils.runOnUiThread {
                        adCallback?.back(data)
                    }
                }

                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.adType)

                // Only renderType 1 is shown and given a reward listener here; other types are
                // passed only to adCallback.
                if (data.renderType == 1) {
                    data.showAd(activity)
                    data.rewardAdListener = object : RewardAdListener {
                        override fun onAdShow() {
                            // Resetting here keeps a reward from an earlier play from counting for
                            // this one.
                            rewarded = false
                        }

                        override fun onAdClose() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            loading = false

                            // ecpm is truncated by toInt. A rewarded close also starts the
                            // 3-second cooldown through requestTime and increments the global
                            // count of InsertAdManager. If the ad is rewarded but no
                            // completeListener is set, nothing is reported.
                            if(completeListener != null && rewarded) {
                                completeListener?.videoComplete(data.ecpm.toInt(),
                                        AccountManager.getInstance().getUserId(),
                                        data.config.adid, data.config.hid)

                                requestTime = System.currentTimeMillis()

                                InsertAdManager.incrementGlobalCount()

                            } else if (!rewarded) {
                                stringCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }

                        override fun onReward() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            rewarded = true

                        }

                        override fun onAdClick(view: View?) {
                        }

                        override fun onProgress(current: Long, total: Long) {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        override fun onVideoError() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        override fun onVideoStart() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        override fun onInstalled() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        override fun onDownloadFinished() {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        override fun onVideoComplete() {
                        }
                    }
                }

            }

            // A failure goes to Bugly as an AdException with code 1000 carrying the SDK message,
            // then to stringCallback on the UI thread, and the shared loading flag is released.
            override fun onAdFail(adFail: String?) {

                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                //捕获广告异常
                CrashReport.postCatchedException(
                        AdException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1000, adFail),
                        ThreadUtils.mainThread
                )

                if (null != stringCallback) {
                    ThreadUtils.runOnUiThread {
                        stringCallback?.back(adFail)
                    }
                }

                loading = false
            }
        })

        return this

    }


    /**
     * Setter for chaining after create2; passing null removes the failure callback.
     */
    fun withStringCallback(callback: DCall<String>?): AdVideo {

        stringCallback = callback
        return this
    }

    companion object {

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Shared by all instances: lastLoadTime and loading feed show()'s in-flight check, and
         * requestTime feeds the cooldown.
         */
        private var lastLoadTime: Long = 0
        var requestTime: Long = 0

        var loading = false

        fun isRewardVideoExist() = loading

        /**
         * Read only once, on first use: the configured videoTimeout in milliseconds, or 5000 when
         * the config or its value is absent; later config changes are not picked up.
         */
        val timeout by lazy { GlobalInstance.getCommonConfig()?.videoTimeout ?: 5000L }

        /**
         * Only the fields set here are configured; stringCallback stays null until
         * withStringCallback is called.
         */
        fun create2(activity: Activity?, adPage: String?, position: Int,
                    listener: AdVideoCallback?, posId: Int, tips: TipList?): AdVideo {

            return AdVideo().run {
                this.activity = activity
                this.adPage = adPage
                this.position = position
                this.completeListener = listener
                this.tips = tips
                this.posId = posId
                this
            }
        }
    }
}
