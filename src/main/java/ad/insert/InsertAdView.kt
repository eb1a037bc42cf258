/*
 * Loads, shows and tears down one interstitial ad. Factory.create fills the fields, and loadAd
 * sends them to SdkAdLoader. On success, loadAd stores the CAdData and passes it to the load
 * callback on the UI thread. bindViews then either hands the ad to a renderer (types 1–3) or shows
 * it full-screen (type 4), and wires the close, click, event, download and dislike listeners.
 * Failures go to the crash reporter and the fail callback. showInsertAd shows a loaded ad later,
 * or queues it in InsertAdManager while the game activity is in the background.
 */
package ad.insert

import ad.render.BaseAdRenderer
import ads.InsertAdManager
import ads.UserTracker
import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import codec.StringDecoder
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.dreamlin.base.call.Call
import com.dreamlin.base.call.DCall
import com.dreamlin.extension.view.dp2px
import com.dreamlin.utils.ThreadUtils
import com.heytap.msp.mobad.api.R
import com.norritro.hhfg.application.App
import com.norritro.hhfg.exceptions.AdException
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.ad.base.AdVideo
import com.tencent.bugly.crashreport.CrashReport
import listener.AdDownloadListener
import listener.AdEventListener
import listener.AdLoadListener
import listener.DislikeListener
import org.cocos2dx.javascript.AppActivity

/**
 * 插屏广告View
 */
class InsertAdView {
    /**
     * Parent view for rendered ads and click registration; when null, bindViews returns before
     * rendering or wiring any listener.
     */
    private var container: ViewGroup? = null
    private var renderer: BaseAdRenderer? = null
    private var loadCallback: DCall<CAdData<*>>? = null
    private var activity: Activity? = null
    /**
     * Compared with the insert, staticImage, fixedImage and banner ids from the common config to
     * pick the display, styling and failure-report paths.
     */
    private var posId: Int = 0
    private var failCallback: DCall<String>? = null
    private var adData: CAdData<*>? = null
    private var closeCallback: Call? = null
    private var position: Int = 0
    private var adPage: String? = null //广告页面
    /**
     * Set by loadAd and later passed to UserTracker.requireRenderer, so it reflects the most
     * recent load call.
     */
    private var goldPosition: Boolean = false //是否是gold位置广告
    private var adWidth: Int = 0
    private var adHeight: Int = 0
    private var dislikeListener: DislikeListener? = null

    /**
     * Does nothing unless both activity and data are non-null; a NullPointerException thrown while
     * rendering is printed and swallowed, leaving renderer as already assigned.
     */
    private fun createRenderer(data: CAdData<*>?) {
        try {
            activity?.let { act ->
                data?.let {
                    // If requireRenderer returns null, renderer becomes null and renderAd below is
                    // skipped; container styling waits for the renderer's show callback.
                    renderer = UserTracker.requireRenderer(data.renderType, goldPosition)?.apply {
                        setShowCallback {
                            applyContainerStyle(data)
                        }
                        setClickCallback { }
                    }
                    renderer?.renderAd(data, act, container)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 具体业务专门显示
     * @param data CAdData<*>?
     */
    fun showInsertAd(isScreenToast: Boolean, data: CAdData<*>?) {
        //只有插屏广告位才显示
        val isInsertAd =
            GlobalInstance.getCommonConfig()?.adConf()?.insert != null && posId == GlobalInstance.getCommonConfig()?.adConf()?.insert
        // All three must hold: posId equals the configured insert id, data is present and the
        // insert switch is 1; otherwise the call does nothing.
        if (isInsertAd && data != null && App.getInstance().getInsertSwitch() == 1) {
            if (activity is AppActivity) {
                // Shows immediately only while the game activity is in front and no reward video
                // exists.
                if ((activity as AppActivity).getOnFronted() && !AdVideo.isRewardVideoExist()) {
                    data.renderScreen(activity)
                } else {
                    // Example: an insert ad with the game in the background and isScreenToast
                    // false is queued via InsertAdManager.enqueue(this); with isScreenToast true
                    // it is dropped.
                    if (!isScreenToast) {
                        InsertAdManager.enqueue(this)
                    }
                }
            } else {
                // For any other activity there is no queue, so an ad blocked by a reward video is
                // simply not shown.
                if (!AdVideo.isRewardVideoExist()) {
                    data.renderScreen(activity)
                }
            }
        }
    }

    /**
     * No-op until a load has stored ad data.
     */
    fun resumeAd() {
        adData?.resume()
    }

    /**
     * Setters return this so they can be chained after Factory.create.
     */
    fun setCloseCallback(call: Call?): InsertAdView {
        closeCallback = call;return this
    }

    fun setLoadCallback(loadCallback: DCall<CAdData<*>>): InsertAdView {
        this.loadCallback = loadCallback;return this
    }

    fun setFailCallback(failCallback: DCall<String>?): InsertAdView {
        this.failCallback = failCallback;return this
    }

    fun getAdData(): CAdData<*>? {
        return adData
    }

    /**
     * JvmOverloads gives Java callers a no-argument loadAd with isGoldPosition false.
     */
    @JvmOverloads
    fun loadAd(isGoldPosition: Boolean = false): InsertAdView {
        // When ads are disabled, no request is made, no callback fires and goldPosition keeps its
        // old value.
        if (GlobalInstance.isAdDisabled()) {
            return this
        }
        goldPosition = isGoldPosition
        val builder = BaseAdRequestConfig.Builder().setRequestPosId(posId).setGoldPostion(isGoldPosition)
            .setAdPage(adPage).setAdWidth(adWidth).setAdHeight(adHeight).setPosition(position)
            .setParentView(container)
        SdkAdLoader.loadInsertAd(activity, builder.build(), object : AdLoadListener<CAdData<*>> {
            override fun onAdLoad(data: CAdData<*>) {
                // Data is stored before the destroyed-activity check, so destroy and resumeAd can
                // still reach it.
                storeAdData(data)

                // A destroyed activity ends handling with no load callback and no binding; a null
                // activity continues.
                if (activity != null && activity!!.isDestroyed) return

                if (loadCallback != null) {
                    ThreadUtils.runOnUiThread { loadCallback?.back(data) }
                }
                bindViews(data)
            }

            override fun onAdFail(msg: String?) {
                Log.e(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // 按广告位类型选择上报名称
                val isImage =
                    posId == GlobalInstance.getCommonConfig()?.adConf()?.staticImage || posId == GlobalInstance.getCommonConfig()?.adConf()?.fixedImage
                // The image check comes first, so a posId matching both an image id and the insert
                // id is reported under the image name.
                val adName = when {
                    isImage -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    posId == GlobalInstance.getCommonConfig()?.adConf()?.insert ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    posId == GlobalInstance.getCommonConfig()?.adConf()?.banner ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // Each failure is posted as an AdException with code 1001 and the SDK message, on
                // the main thread.
                CrashReport.postCatchedException(
                    AdException(
                        adName,
                        1001,
                        msg
                    ), ThreadUtils.mainThread
                )
                if (failCallback != null) {
                    ThreadUtils.runOnUiThread { failCallback?.back(msg) }
                }
            }
        })

        return this
    }

    /**
     * Releases the renderer and the ad but keeps the references, so resumeAd can still reach the
     * destroyed ad afterward.
     */
    fun destroy() {
        renderer?.release()
        adData?.let { it.destroy() }
    }

    fun storeAdData(data: CAdData<*>) {
        adData = data
    }

    private fun bindViews(data: CAdData<*>) {
        if (container == null) return

        val views: MutableList<View?> = ArrayList()

        // Any other renderType renders nothing but still gets the listeners wired below.
        when (data.renderType) {
            1, 2, 3 ->
                createRenderer(data)

            4 -> {
                // Unlike showInsertAd, this path checks neither the insert posId nor reward videos
                // and never queues.
                if (App.getInstance().getInsertSwitch() == 1) {
                    if (activity is AppActivity) {
                        if ((activity as AppActivity).getOnFronted())
                            data.renderScreen(activity)
                    } else {
                        data.renderScreen(activity)
                    }
                }
            }
        }

        // the native renderers have put their card into the container by now
        val actionView: View? = container?.findViewById(R.id.ad_container)
        // Looked up in whatever the renderer placed into the container; if absent, the close icon
        // gets no listener.
        val closeView: View? = container?.findViewById(com.alimm.tanx.ui.R.id.iv_close)
        closeView?.setOnClickListener { onCloseClicked() }
        // The list holds only the action view, which may be null, and is passed below as both
        // click-view arguments.
        views.add(actionView)

        data.registerClickView(activity, container, views, views)

        data.setAdEventListener(object : AdEventListener {
            //点击
            override fun onAdClick(v: View?) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            //关闭
            override fun onAdClose() {
                // The SDK's own close runs only closeCallback, while the close icon also calls
                // destroy first.
                closeCallback?.let { it.back() }
            }

            //广告曝光
            override fun onAdShow() {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + System.currentTimeMillis()
                )
            }

            //跳过
            override fun onAdSkip() {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            //渲染失败
            override fun onRenderFail() {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onAdComplete() {}

            override fun onADStatusChanged() {}
        })

        data.setDownLoadListener(InsertAdDownloadListener())

        data.setDislikeListener(object : DislikeListener {
            override fun onSelected(position: Int, value: String?) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
                )
                // Hides the whole container before forwarding the choice to dislikeListener.
                container?.visibility = View.GONE
                dislikeListener?.onSelected(position, value)
            }

            override fun onCancel() {}
        })
    }

    /**
     * 给容器设置样式
     * @param data CAdData<*>
     */
    private fun applyContainerStyle(data: CAdData<*>) {
        //是否是自定义的静态图转固定图
        val isStaticImage =
            posId == GlobalInstance.getCommonConfig()?.adConf()?.staticImage || posId == GlobalInstance.getCommonConfig()?.adConf()?.fixedImage

        if (!isStaticImage) {
            // Ten dp in pixels, for example 30 px at density 3, applied on all four sides.
            val margin = dp2px(10).toInt()

            container?.setPadding(margin, margin, margin, margin)
        } else {
            // Static and fixed image slots get no padding; only these two adType values also get a
            // white background.
            if (data.adType == 1007 || data.adType == 1014) {
                container?.setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * Destroys before notifying, so closeCallback sees the renderer and ad already released.
     */
    private fun onCloseClicked() {
        destroy()
        closeCallback?.back()
    }

    /**
     * Nested without inner, so it holds no reference to the view; it only logs download and
     * install stages and ignores progress and idle.
     */
    class InsertAdDownloadListener : AdDownloadListener {
        override fun onDownloadProgress(curBytes: Long, totalBytes: Long) {}

        override fun onDownloadStarted() {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onInstallStart(apkName: String?, appName: String?) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onDownloadFailed() {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onDownloadFinished() {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onIdle() {}
        override fun onInstalled() {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

    }

    companion object Factory {
        /**
         * Runs once, when the companion is first initialized, and discards the decoded result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Only assigns fields; nothing is requested until loadAd is called, and later setters add
         * the callbacks.
         */
        fun create(
            activity: Activity?, adPage: String?, position: Int, container: ViewGroup?, posId: Int,
            adWidth: Int, adHeight: Int
        ): InsertAdView {
            val adView = InsertAdView()
            adView.activity = activity
            adView.adPage = adPage
            adView.position = position
            adView.container = container
            adView.posId = posId
            adView.adWidth = adWidth
            adView.adHeight = adHeight
            return adView
        }
    }
}
