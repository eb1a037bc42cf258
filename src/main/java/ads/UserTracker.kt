/*
 * Starts the account login, uploads user properties, initialises the ad network SDKs and picks an
 * ad renderer by type. trackStartup does the main work. It reads GlobalInstance config and
 * DeviceInfo to choose a permission entry and a login callback, then logs in through the shared
 * AccountManager and uploads a UserProperty built from device and user data. Last, it initialises
 * each ad SDK whose app id is configured. ensureTracking and updateUserId run trackStartup only
 * when AccountManager does not yet hold the state that login leaves behind. The renderer functions
 * do not depend on any of this.
 */
package ads

import account.AccountManager
import callback.InitListener
import codec.StringDecoder
import com.coohua.adsdkgroup.hit.UserProperty
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.application.App
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.security.BytedanceSecurity
import com.tencent.bugly.crashreport.CrashReport
import analytics.AnalyticsReporter
import app.launcher.WebLauncher
import log.AdLogger
import ad.render.BaseAdRenderer
import ad.render.DrawAdRenderer
import ad.render.NativeCardAdRenderer
import ad.render.NativeImageAdRenderer
import ad.render.TemplateAdRenderer
import app.util.ArgumentChecks
import kotlin.jvm.JvmOverloads

object UserTracker {

    /**
     * isColdBoot defaults to true, so updateUserId's fallback call always counts as a cold boot.
     */
    fun trackStartup(isColdBoot: Boolean = true, source: String?) {
        val global = GlobalInstance
        // A disabled instance returns before any logging, login or SDK setup.
        if (global.isDisabled()) return

        ArgumentChecks.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source)

        // This is false when the config, its channel list or a match is missing, because of the ==
        // true comparison.
        val inOrganic = global.getCommonConfig()?.channels?.contains(DeviceInfo.channel) == true
        // Pick a permission config: first by listed channels, then by channel prefix, then by channel alone
        val permissions = global.getCommonConfig()?.permissions
        // Each pass keeps only entries whose compareVersions result against it.version is not -1.
        // The first non-null pass wins.
        val permission = permissions?.firstOrNull {
            it.channel.split(',').contains(DeviceInfo.channel)
                    && WebLauncher.compareVersions(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it.version
            ) != -1
        } ?: permissions?.firstOrNull {
            it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && DeviceInfo.channel.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    && WebLauncher.compareVersions(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it.version
            ) != -1
        } ?: permissions?.firstOrNull {
            it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && WebLauncher.compareVersions(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it.version
            ) != -1
        }

        // The stored value comes from MMKV. If none is stored, a value from Common.headers is
        // used, or "" when that header is absent.
        val deviceId = CoreMMKV.mmkv.decodeString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.toString() ?: ""
        )

        try {
            // Example: a logged-in user always gets TokenCallback. A logged-out user gets
            // AdInitCallback unless a permission matched and App.resumeFlag is set.
            val shouldLogin = !global.isLoggedIn()
                    && (permission == null || !App.resumeFlag)

            val listener = if (shouldLogin) {
                AdInitCallback(deviceId)
            } else {
                TokenCallback(deviceId)
            }

            AccountManager.getIntance().login(
                App.instance.applicationContext,
                App.instance,
                global.getAppToken(),
                ProConfigs.primaryValue,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                inOrganic,
                true,
                listener
            )

            // Test mode and ad logging are set after login is requested, so anything login logs
            // synchronously happens before AdLogger.enable is updated.
            AccountManager.getIntance().setTestMode(ProConfigs.isTestEnv)
            AdLogger.enable = ProConfigs.isAdLog || ProConfigs.isTestEnv
            AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + global.getUserId())

            // A user id that is not numeric, or is empty, is uploaded as 0. The location is always
            // fixed at 0.0, 0.0.
            val property = UserProperty.Builder()
                .setAppid(ProConfigs.primaryValue)
                .setOaid(deviceId)
                .setMac_Address(DeviceInfo.macAddress)
                .setUserid(global.getUserId().toLongOrNull() ?: 0)
                .setActiveChannel(DeviceInfo.channel)
                .setAnonymous(global.getAnonymous())
                .setFilterRegion(false)
                .setIsColdBoot(isColdBoot)
                .setVestPackge(
                    StringDecoder.decode(
                        byteArrayOf(4, 2, 70, 103, 29, -11, -28, 91, 73, 5, 67, 47, 18),
                        byteArrayOf()
                    )
                )
                .setProduct(StringDecoder.decode(byteArrayOf(), byteArrayOf(81, -34, 15, 58, 90, 12, 5, -89)))
                .setLocation(arrayOf(0.0, 0.0))
                .build()
            AccountManager.getIntance().uploadProperty(property)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures here are printed and sent to CrashReport. They do not stop the SDK
            // initialisation below, which has its own try block.
            CrashReport.postCatchedException(RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e))
        }

        try {
            // Each SDK is initialised only when its app id is non-null, so a missing common config
            // or adConf skips all three.
            global.getCommonConfig()?.adConf()?.gdtAppId?.let {
                ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AccountManager.getIntance().initGdt(it)
            }
            global.getCommonConfig()?.adConf()?.ksAppId?.let {
                ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AccountManager.getIntance().initKs(it)
            }
            global.getCommonConfig()?.adConf()?.ttAppId?.let {
                ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // TrackingCallback is used for this SDK only. The BytedanceSecurity setup runs
                // only when ttAppId is present, and only after initTt.
                AccountManager.getIntance().initTt(it, TrackingCallback())
                BytedanceSecurity.registerCallback()
                BytedanceSecurity.initMetaSec(BaseApplication.instance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(
                RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e),
                ThreadUtils.DEFAULT_THREAD
            )
        }

        AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Both values must be non-null. ensureTracking relies on this check to avoid repeating
     * trackStartup.
     */
    fun isInitialized(): Boolean {
        val context = AccountManager.getIntance().context
        val property = AccountManager.getIntance().userProperty
        return context != null && property != null
    }

    /**
     * Init failures are only passed to ArgumentChecks.checkArg, and the result callback ignores
     * success.
     */
    class TrackingCallback : InitListener {
        override fun onFailed(s: String) {
            ArgumentChecks.checkArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onResult(success: Boolean) {}
    }

    /**
     * Type 1 gives NativeCardAdRenderer when simple is true and NativeImageAdRenderer otherwise.
     * Type 2 gives Draw, type 3 gives Template, and any other type gives null. Each call creates a
     * new instance.
     */
    fun createRenderer(renderType: Int, simple: Boolean): BaseAdRenderer? = when (renderType) {
        1 -> {
            if (simple) NativeCardAdRenderer() else NativeImageAdRenderer()
        }

        2 -> {
            DrawAdRenderer()
        }

        3 -> {
            TemplateAdRenderer()
        }

        else -> null
    }

    @JvmOverloads
    fun requireRenderer(type: Int, simple: Boolean = true) = createRenderer(type, simple).also {
        // An unknown type, such as 4, shows a toast and logs, but null is still returned, so
        // callers must handle null.
        if (it == null) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AdLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The source is logged on every call, even when startup tracking is skipped.
     */
    fun ensureTracking(isColdBoot: Boolean, source: String) {
        ArgumentChecks.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source)

        // isColdBoot is passed through only when startup actually runs.
        if (!isInitialized()) {
            trackStartup(isColdBoot, source)
        }
    }

    /**
     * Unlike trackStartup, this only prints exceptions and does not report them to CrashReport.
     */
    fun updateUserId(source: String) {
        val global = GlobalInstance
        if (global.isDisabled()) return

        try {
            // An existing property is changed in place and uploaded again, and AccountManager's
            // user id is set to the app token. A full trackStartup runs only when no property
            // exists yet.
            AccountManager.getIntance().userProperty?.also {
                it.setUserid(global.getUserId().toLongOrNull() ?: 0)
                AccountManager.getIntance().uploadProperty(it)
                AccountManager.getIntance().setUserId(global.getAppToken())
            } ?: trackStartup(source = source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
