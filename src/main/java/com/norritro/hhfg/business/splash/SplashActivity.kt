/*
 * Takes the user from launch to the game activity: an agreement fragment, then device setup, then
 * register or login through the view model, whose LiveData results drive the rest. The loaded
 * config decides whether to go home at once, to bind the device first, or to run the permission
 * and splash-ad flow. Each way out ends in enterHome, which may pass through a login fragment
 * before launching the game activity and finishing this one. The companion holds process-wide
 * state: a one-minute online-report timer and the time the app last went to the background. That
 * time is used to show a hot splash after a long absence.
 */
package com.norritro.hhfg.business.splash

import app.ads.AdListener
import ad.insert.SplashAdController
import analytics.AnalyticsReporter
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import api.ApiResult
import callback.ResultCallback
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.VMActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.launchActivity
import com.dreamlin.extension.showToast
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.application.App
import com.norritro.hhfg.business.market.MarketAgreement
import com.norritro.hhfg.common.extension.launchDelayed
import com.norritro.hhfg.common.service.CommonApi
import com.norritro.hhfg.databinding.ActivitySplashBinding
import com.norritro.hhfg.entity.AccessKey
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.PermissionsHelper
import com.norritro.hhfg.wxapi.WXPlatform
import codec.StringDecoder
import event.WxApiHolderLogWriter
import app.launcher.WebLauncher
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver
import sdk.AnalyticsSdk
import ads.UserTracker
import app.util.ArgumentChecks
import app.util.SystemUtils
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : VMActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        /**
         * Shared by every instance; null means no report is scheduled, and cancelTimer resets it
         * so a later startTimer builds a new Timer.
         */
        private var timer: Timer? = null

        /** When the app last went to the background (0: not since it started). */
        private var backgroundTime = 0L

        /** The app came to the foreground: the online report runs, and after [CommonConfig.hotTime] seconds
         * away the home screen shows the splash ad again when the config has one. */
        fun onForeground() {
            // Runs before the config lookup below because startTimer does its own config and
            // permission checks.
            startTimer()
            // Example: background at 100,000 ms and foreground at 190,000 ms gives 90,000; with
            // hotTime 60 the limit is 60,000, so the hot splash shows. The backgroundTime > 0 test
            // keeps the first foreground after launch from counting the whole epoch as time away.
            val away = System.currentTimeMillis() - backgroundTime
            val config = GlobalInstance.config() ?: return
            if (backgroundTime > 0 && away >= config.hotTime * 1000 && GlobalInstance.isShowSplash) {
                // Needs a live game activity; when cocosActivity is null the safe call skips the
                // hot splash.
                AppActivityObserver.cocosActivity?.navigateFragment(HotSplashFragment::class.java.name, { HotSplashFragment() })
            }
        }

        fun onBackground() {
            cancelTimer()
            backgroundTime = System.currentTimeMillis()
        }

        fun cancelTimer() {
            timer?.cancel()
            timer = null
        }

        // Starts the periodic online report when the config asks for it
        fun startTimer() {
            // No report until the permission helper has initialised, and none while the config is
            // missing or has onlineReport switched off.
            if (!PermissionsHelper.initialized) return
            if (GlobalInstance.config() == null || GlobalInstance.config()?.onlineReport == false) return

            val lock = ReentrantLock()
            lock.lock()
            if (timer == null) {
                timer = Timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).also {
                    // Daemon timer, so it does not keep the process alive; the first report fires
                    // after 100 ms and then every 60,000 ms.
                    it.schedule(HeartbeatTask(), 100L, 60_000L)
                }
            }
            lock.unlock()
        }

        private class HeartbeatTask : TimerTask() {
            /**
             * Runs on the timer's own thread, so the report request is made synchronously here
             * rather than on the main thread.
             */
            override fun run() {
                ArgumentChecks.checkArgs(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Thread.currentThread().id)
                try {
                    CommonApi.CommonService.SHARED.reportOnline().execute()
                } catch (e: IOException) {
                    e.printStackTrace() // a lost heartbeat; the next one runs as planned
                }
            }
        }
    }

    override fun cleanup() = Unit

    override val viewModelClass: Class<SplashViewModel> = SplashViewModel::class.java

    /**
     * Built once by onErrorCode and reused for every later error.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Set when the access key arrives; from then on initAd skips the splash ad and goes straight
     * home.
     */
    private var accessKeyReady = false

    /**
     * Raised by handleTokenExpired and cleared by runNormalProcess after one extra analytics
     * report.
     */
    private var tokenExpired = false

    /**
     * Makes initAd run its ad path once; any later call only enters home.
     */
    private var adInitStarted = false

    /**
     * Start of the double-press exit window in onBackPressed.
     */
    private var lastBackPressTime = 0L

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Lazy, so it is built on the first expired token; the positive button registers again and the
     * negative one ends the process.
     */
    private val tokenDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title)
            .setMessage(R.string.dialog_message)
            .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                viewModel.register()
                tokenDialog.dismiss()
            }
            .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                tokenDialog.dismiss()
                exitApp()
            }
            .create()
    }

    /**
     * Created on first use in onResume or onBindStateChanged and released in onDestroy.
     */
    private val bgmPlayer: MediaPlayer by lazy {
        MediaPlayer.create(this, R.raw.splash_bgm).also {
            it.setVolume(0.8f, 0.8f)
        }
    }

    override fun handleTokenExpired() {
        super.handleTokenExpired()

        // The dialog is kept hidden in review mode, but the flag is raised either way.
        if (!GlobalInstance.isReviewMode()) {
            tokenDialog.show()
        }
        tokenExpired = true
    }

    override fun onInit() {
        App.instance.pageIndex = 1

        ArgumentChecks.checkArgs(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (GlobalInstance.isReviewMode()) {
            binding.bottomImage.visibility = View.INVISIBLE
        }
    }

    /**
     * The analytics callback sets the resume flag from the SDK result. Observers are attached
     * before checkInstall so that no view model result is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (GlobalInstance.isDarkTheme()) {
            binding.splashImage.setImageResource(R.drawable.splash_bg_night)
            binding.loadingBinding.root.setBackgroundResource(R.drawable.splash_loading_bg_night)
        }

        AnalyticsSdk.init(App.instance, null, StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.uniqueId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), ConfigCallback())

        observeViewModel()

        checkInstall()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent repeats the agreement or permission path from the start.
        checkInstall()
    }

    override fun onResume() {
        super.onResume()
        // Plays only when not muted; the music is paused in onStop rather than onPause.
        if (!GlobalInstance.isMuted()) bgmPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        bgmPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgmPlayer.release()
    }

    override fun onBackPressed() {
        val fragment = getCurrentFragment()

        // A shown BaseFragment gets the back press first; when its interceptBackPressed returns
        // true, the press is consumed.
        if (fragment != null && fragment.isAdded && !fragment.isDetached && getCurrentFragment() is BaseFragment<*>) {
            if (!(getCurrentFragment() as BaseFragment<*>).interceptBackPressed()) {
                super.onBackPressed()
            }
            return
        }

        val currentTime = System.currentTimeMillis()
        // Example: a press at 1,000 ms shows the toast and one at 1,500 ms (500 < 800) exits. The
        // time is stored on every press, so each press starts a new window.
        if (currentTime - lastBackPressTime < 800) {
            super.onBackPressed()
        } else {
            showToast(R.string.splash_press_back_twice_to_exit)
        }
        lastBackPressTime = currentTime
    }

    private fun checkInstall() {
        when {
            // Once the accepted flag is saved, no agreement is shown again.
            WebLauncher.isFlagSet() -> requestPermissions()

            GlobalInstance.isReviewMode() -> {
                navigateFragment(
                    MarketAgreement::class.java.name,
                    { MarketAgreement(::onAgreementResult) }
                )
            }

            else -> {
                navigateFragment(
                    PopupAgreement::class.java.name,
                    { PopupAgreement(::onAgreementResult) }
                )
            }
        }

    }

    private fun onAgreementResult(code: Int?) {
        // Only code 0 counts as agreement; any other value, null included, ends the process.
        if (code == 0) {
            WebLauncher.saveAcceptedFlag()
            requestPermissions()
        } else {
            exitApp()
        }
    }

    fun requestPermissions(checkCondition: Boolean = true) {
        // The loader stays visible until an ad is shown or navigateToMain's delayed step hides it.
        showLoading()

        WXPlatform.initApi(this)

        // This branch goes home without register or login. The other branch's results arrive later
        // through the LiveData observers.
        if (GlobalInstance.skipPermissionCheck()) {
            viewModel.prepare()
            enterHome()
        } else {
            PermissionsHelper.initDevice(this) { _ ->
                if (GlobalInstance.accessToken().isNullOrEmpty()) {
                    viewModel.register()
                } else {
                    viewModel.login()
                }
            }
        }
    }

    private fun runNormalProcess() {
        // Everything below runs only in the callback that applyPermissions invokes. It is reached
        // from onConfigLoaded, onBindStateChanged and onActivityResult.
        PermissionsHelper.applyPermissions(this, this) {

            AnalyticsReporter.reportPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (SystemUtils.hasAutoStartComponent()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            if (isTokenExpired()) {
                AnalyticsReporter.initAndReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setTokenExpired(false)
            }

            handleIntent(intent)

            initAd()
        }
    }

    /** Back from the app's settings, where a refused permission that the config requires sent the user. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 34 restarts the flow; other results are ignored.
        if (requestCode == 34) runNormalProcess()
    }

    private fun isTokenExpired() = tokenExpired

    private fun setTokenExpired(value: Boolean) {
        tokenExpired = value
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return

        // A missing extra reads as 101 and reports nothing; 5 sends one report and any other value
        // sends another.
        val type = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 101)
        when (type) {
            101 -> return
            5 -> AnalyticsReporter.reportTriple(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            else -> AnalyticsReporter.reportTriple(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun observeViewModel() {
        // Removing first means calling this again never registers a second observer of each kind
        // for this activity.
        viewModel.accessKeyLive.removeObservers(this)
        viewModel.configLive.removeObservers(this)
        viewModel.bindState.removeObservers(this)
        viewModel.codeLive.removeObservers(this)

        viewModel.accessKeyLive.observe(this, ::onAccessKeyLoaded)
        viewModel.configLive.observe(this, ::onConfigLoaded)
        viewModel.bindState.observe(this, ::onBindStateChanged)
        viewModel.codeLive.observe(this, ::onErrorCode)
    }

    private fun onConfigLoaded(config: CommonConfig) {
        config.save()

        // A config without marketReview goes home at once, skipping permissions and the splash ad.
        if (!config.marketReview) {
            enterHome()
        } else if (GlobalInstance.needsReviewCheck()) {
            // The stored binding result decides: when it is set, the bind step is skipped;
            // otherwise bindDevice runs and its answer arrives on bindState.
            App.setResumeFlag(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false))
            if (App.isResumeFlagSet()) {
                // Setting the value on the main thread triggers onBindStateChanged, which
                // continues to runNormalProcess.
                viewModel.bindState.value = true
            } else {
                viewModel.bindDevice()
            }
        } else {
            runNormalProcess()
        }
    }

    private fun onAccessKeyLoaded(accessKey: AccessKey?) {
        // The key's value is not used; only its arrival matters.
        accessKeyReady = true

        viewModel.login()
    }

    private fun onBindStateChanged(state: Boolean) {
        // Persists the bind result so onConfigLoaded can skip binding next time, then restarts the
        // music if it is not already playing.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
        App.setResumeFlag(state)
        if (!GlobalInstance.isMuted() && !bgmPlayer.isPlaying) {
            bgmPlayer.start()
        }
        runNormalProcess()
    }

    /** The request the error dialog retries: the one that failed last. */
    private var errorCode: Int? = null

    private fun onErrorCode(code: Int?) {
        // Stored in a field because the dialog is built once and its retry listener reads the
        // field at click time. A retry therefore always repeats the latest failure.
        errorCode = code
        if (errorDialog == null) {
            errorDialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_error_message)
                .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                    onRetryClick(errorCode)
                }
                .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ::onExitClick)
                .create()
        }
        errorDialog?.show()
    }

    // Repeats the request that failed, chosen by the error code
    private fun onRetryClick(code: Int?) {
        // Codes other than 0, 1, 2 and 4, and null, retry nothing and only close the dialog.
        when (code) {
            0 -> viewModel.register(0)
            1 -> viewModel.login(0)
            2 -> viewModel.bindDevice(0)
            4 -> viewModel.fetchConfig(0)
        }
        errorDialog?.dismiss()
    }

    private fun initAd() {
        // Check and set happen under one lock, so of two overlapping calls only one shows the ad.
        synchronized(this) {
            ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInitStarted)
            if (adInitStarted) {
                enterHome()
                return
            }
            adInitStarted = true
        }

        if (!GlobalInstance.isConfigReady()) {
            val splashConf = GlobalInstance.config()?.adConf()?.splash

            // The return skips both home navigation and the ad, so the splash stays up with the
            // loader showing.
            if (splashConf == null) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            UserTracker.ensureTracking(true, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // With an access key already loaded, the ad is not shown at all.
        if (this.accessKeyReady) {
            enterHome()
            return
        }

        // Dispatchers.Main queues this block, so preloadData below runs first while the ad is
        // being set up.
        lifecycleScope.launch(Dispatchers.Main) {
            GlobalInstance.config()?.adConf()?.splash?.let { confId ->
                val splashCtrl = SplashAdController.create(
                    this@SplashActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    binding.adContainer,
                    confId,
                    SplashAdListener(this@SplashActivity)
                )
                // A failed ad goes home; a shown ad hides the loader, and closing it goes home
                // through SplashAdListener.
                splashCtrl.setErrorCallback {
                    enterHome()
                }
                splashCtrl.setAdCallback {
                    hideLoading()
                    AnalyticsReporter.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                splashCtrl.show()
            }
        }

        viewModel.preloadData()
    }

    private fun enterHome(forceJump: Boolean = true, immediate: Boolean = false) {
        // With login state, home is reached only after LoginFragment calls back; otherwise it is
        // reached directly.
        if (forceJump && GlobalInstance.hasLoginState()) {
            ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            navigateFragment(
                LoginFragment::class.java.name,
                { LoginFragment { navigateToMain(immediate) } }
            )
        } else {
            ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            navigateToMain(immediate)
        }
    }

    private fun navigateToMain(immediate: Boolean) {
        // The properties are written and flushed before the game activity launches.
        val props = WxApiHolderLogWriter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceId())
        props.flush()

        launchActivity(AppActivity::class.java)

        // The splash finishes 2,000 ms after the launch rather than at once.
        lifecycleScope.launchDelayed(2000L) {
            hideLoading()
            finish()
        }
    }

    private fun showLoading() {
        binding.loadingBinding.progressView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingBinding.progressView.visibility = View.GONE
    }

    private fun exitApp() {
        killSelf()
    }

    private fun onExitClick(dialog: DialogInterface, which: Int) {
        errorDialog?.dismiss()
        exitApp()
    }

    private fun killSelf() {
        // App tasks are finished and removed before the process kills itself, so none of them
        // stays listed.
        val ams = getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        ams.appTasks.forEach { task ->
            task.finishAndRemoveTask()
        }
        ams.killBackgroundProcesses(packageName)
        Process.killProcess(Process.myPid())
    }

    private class SplashAdListener(private val activity: SplashActivity) : AdListener() {
        override fun onAdClosed() {
            // The container is hidden before going home; onAdShown does nothing because the ad
            // callback hides the loader.
            activity.binding.adContainer.visibility = View.INVISIBLE
            activity.enterHome()
        }

        override fun onAdShown() = Unit
    }

    class ConfigCallback : ResultCallback<ApiResult> {
        override fun onSuccess(result: ApiResult?) {
            // A result code of 1 sets the resume flag to true; any other code or a null result
            // sets it to false, and a failure leaves it unchanged.
            val isDrawingEnabled = result?.code() == 1
            App.setResumeFlag(isDrawingEnabled)
        }

        override fun onFailed(reason: String?) = Unit
    }
}
