/*
 * Runs app start-up around runtime permissions. It resolves a device identifier and caches it in
 * storage, in request headers and in request params, then picks a permission plan from the remote
 * config and requests the permissions. Once the requests settle, it starts analytics, location
 * tracking and device-info collection. applyPermissions is the entry point, and each of its paths
 * ends in refreshPermissionState followed by the caller's afterPermission. initDevice can set
 * sensorsReset, and initSensors later reads and clears it. As a location filter the object also
 * receives fixes from LocationManager and uploads the location when the stored day differs from
 * today.
 */
package com.norritro.hhfg.helper

import account.AccountManager
import analytics.AnalyticsReporter
import codec.StringDecoder
import deviceid.DeviceIdCallback
import deviceid.DeviceIdProvider
import location.LocationManager
import permissions.PermissionRequester
import permissions.PermissionResult
import session.SessionHolder
import tracking.TrackingSdk
import usecase.UploadLbsUseCase
import app.launcher.WebLauncher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.dreamlin.base.call.DCall
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norritro.hhfg.application.App
import com.norritro.hhfg.common.repository.MiddleRepository
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.entity.CityCode
import com.norritro.hhfg.entity.Permission
import com.norritro.hhfg.entity.PermissionConf
import com.norritro.hhfg.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.GlobalScope

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

/**
 * Stateful singleton, so its flags are shared by every caller in the process.
 */
object PermissionsHelper : LocationManager.LocationFilter {
    /**
     * Built on first access (the first uploadLbs call in this object), so the repository is not
     * touched until a location upload happens.
     */
    val lbsCase: UploadLbsUseCase by lazy {
        UploadLbsUseCase(
            MiddleRepository.Share.repository()
        )
    }

    /**
     * Read outside initLock on the fast path of initDevice. Volatile makes the write made inside
     * the lock visible to that unlocked read on other threads.
     */
    @Volatile
    var initialized = false
        private set

    /**
     * Set only inside sensorsLock, after the analytics SDK has started. It is checked both before
     * and after taking the lock, so the start sequence in initSensors runs once.
     */
    var sensorsInited = false
        private set

    /**
     * Set by initDevice when no identifier could be obtained. initSensors clears it and calls
     * AccountManager.resync, but only during its single start run. If sensors already started,
     * nothing in this object reads the flag again.
     */
    var sensorsReset = false

    private val sensorsLock = ReentrantLock()

    private val initLock = ReentrantLock()

    /**
     * Resolves the device identifier once per process. Later calls take the fast path, copy the
     * cached value into headers and params, and call back at once. The first call asks
     * DeviceIdProvider asynchronously, so its callback arrives after this method returns.
     */
    fun initDevice(
        context: Context? = null,
        callback: DCall<String>? = null
    ) {
        // With a null context DeviceInfo.init is skipped, but the provider is still asked with
        // that null context.
        context?.let {
            DeviceInfo.init(it)
        }
        // Fast path without the lock. The cached read defaults to an empty string when nothing was
        // stored yet.
        if (initialized) {
            val cachedId = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = cachedId
            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = cachedId
            callback?.back(cachedId)
            reportDeviceInfo()
            return
        }
        // Second check under the lock, so two threads racing past the first check do not both
        // issue a provider request.
        initLock.withLock {
            if (initialized) {
                val cachedId = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = cachedId
                Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = cachedId
                callback?.back(cachedId)
                reportDeviceInfo()
                return
            }
            // Always prepared with the application instance, not with the passed context.
            DeviceInfo.prepare(App.instance)
            if (DeviceIdProvider.isSupported(context)) {
                DeviceIdProvider.request(context, object : DeviceIdCallback {
                    override fun onResult(result: String?) {
                        // A null result stores nothing and leaves headers unchanged, yet the
                        // callback still receives that null.
                        result?.let {
                            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = it
                            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = it
                            reportDeviceInfo()
                        }
                        callback?.back(result)
                    }

                    // On failure the device report is still sent with whatever headers already
                    // hold, the caller gets an empty string, and the analytics resync is flagged
                    // for initSensors.
                    override fun onError(e: Exception?) {
                        reportDeviceInfo()
                        e?.printStackTrace()
                        callback?.back("")
                        sensorsReset = true
                    }
                })
            } else {
                callback?.back("")
                sensorsReset = true
            }
            // Set as soon as the request is issued, not when its result arrives. A second call in
            // between takes the fast path and reads the cache before the new value is written.
            initialized = true
        }
    }

    /**
     * Asks the same provider as initDevice but caches nothing and touches no headers. Both a
     * provider error and an unsupported device yield an empty string.
     */
    fun fetchDeviceId(context: Context?, call: DCall<String>?) {
        if (DeviceIdProvider.isSupported(context)) {
            DeviceIdProvider.request(context, object : DeviceIdCallback {
                override fun onResult(result: String?) {
                    call?.back(result)
                }

                override fun onError(e: Exception?) {
                    call?.back("")
                }
            })
        } else {
            call?.back("")
        }
    }

    /**
     * Loads the cached device values into [DeviceInfo] and the request headers.
     * Returns true when one of the required values is still missing.
     */
    fun restoreDeviceInfo(): Boolean {
        // The unique id is passed through as possibly null, while the two values below are
        // replaced by an empty string when absent.
        DeviceInfo.setUniqueId(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null))
        val imei = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        DeviceInfo.setImei(imei ?: "")
        val androidId = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        DeviceInfo.setAndroidId(androidId ?: "")
        val cached = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = cached
        // On a fresh install with an empty store both sides are empty, so this returns true. It
        // returns false only when both the unique id and the cached header value are non-empty.
        return DeviceInfo.getUniqueId().isNullOrEmpty() || cached.isNullOrEmpty()
    }

    /**
     * Three routes, all ending in refreshPermissionState and then afterPermission. Without
     * App.resumeFlag a fixed permission set is requested. With the flag but without logging,
     * nothing is requested. With both, a config-driven plan is used when one matches.
     */
    fun applyPermissions(ctx: Context, activity: FragmentActivity, afterPermission: () -> Unit) {
        if (App.resumeFlag) {
            if (App.loggingEnabled) {
                // Three searches of decreasing specificity, each needing compareVersions against
                // the entry's version to return something other than -1. First, an entry whose
                // comma-separated channel list contains this device's channel, so "a,b" matches
                // channel "b". Then an entry with a fixed channel value, provided the device
                // channel starts with a given prefix. Last, any entry with a fixed channel value.
                GlobalInstance.getCommonConfig()?.permissions?.let { list ->
                    val pcf =
                        list.find { it.channel.split(",").contains(DeviceInfo.getChannel()) && WebLauncher.compareVersions(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            it.version
                        ) != -1 } ?: list.find {
                            it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    && DeviceInfo.getChannel().startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    && WebLauncher.compareVersions(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                it.version
                            ) != -1
                        } ?: list.find {
                            it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                                    WebLauncher.compareVersions(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        it.version
                                    ) != -1
                        }
                    // The return skips the fallthrough below, so afterPermission runs once, from
                    // the completion lambda only.
                    pcf?.let {
                        requestConfiguredPermissions(ctx, activity, it) {
                            refreshPermissionState(activity)
                            afterPermission()
                        }
                        return
                    }
                }
                // Reached when the config has no permission list or no entry matched.
                refreshPermissionState(activity)
                afterPermission()
            } else {
                refreshPermissionState(activity)
                afterPermission()
            }
        } else {
            requestPermissions(ctx, activity) {
                refreshPermissionState(activity)
                afterPermission()
            }
        }
    }

    /**
     * Double-checked start of Sensors Analytics.
     */
    fun initSensors() {
        if (!sensorsInited) {
            sensorsLock.withLock {
                if (!sensorsInited) {
                    // The server address passed to the options depends on whether the test
                    // environment is active. SDK logging is turned off.
                    val options = SAConfigOptions(
                        if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).apply {
                        enableLog(false)
                    }
                    SensorsDataAPI.startWithConfigOptions(App.instance, options)
                    // The flag is set before the follow-up calls, so a throw in them would not
                    // cause a second SDK start.
                    sensorsInited = true
                    AnalyticsReporter.reportFlag(App.resumeFlag)
                    // Consumes the flag left by initDevice, so resync runs at most once per start.
                    if (sensorsReset) {
                        sensorsReset = false
                        AccountManager.resync()
                    }
                    // The tracking SDK is set up only together with the first analytics start.
                    TrackingSdk.setup(App.instance, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * Starts analytics first, so the report just below has an initialized SDK. It then enables
     * each feature whose permission is currently granted. It is safe to call repeatedly because
     * each step is gated by a live permission check.
     */
    fun refreshPermissionState(context: Context) {
        initSensors()
        AnalyticsReporter.reportPair(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Clearing before adding keeps a single registration of this object, even when this
            // runs again after later grants, before tracking restarts.
            LocationManager.run {
                clearFilters()
                addFilter(PermissionsHelper)
                start()
            }
        }
        // Either of two permissions is enough for the general info collection.
        if ((ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            DeviceInfo.collectInfo(App.instance)
        }
        // Identifiers and hardware info need this one permission.
        if (ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.collectIdentifiers(App.instance)
            DeviceInfo.collectHardwareInfo(App.instance)
        }
    }

    /**
     * Sends one snapshot of the user, session token, channel, SDK level, memory setting, cached
     * header value, OAID, brand and Android ID. A missing token is sent as an empty string. It is
     * called from initDevice on every path that gets past the first request.
     */
    fun reportDeviceInfo() {
        val api = SessionHolder.getInstance()
        val userId = GlobalInstance.getUserId()
        val channel = DeviceInfo.getChannel()
        val token = GlobalInstance.getToken()
        val systemVersion = Build.VERSION.SDK_INT.toString()
        val memory = ProConfigs.getMaxSize()
        val param = Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString()
        val oaid = DeviceInfo.getOaid()
        val androidId = DeviceInfo.getAndroidId()
        api.updateDeviceInfo(
            userId, channel, token ?: "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            systemVersion, memory, param, oaid,
            Build.BRAND, androidId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.instance.applicationContext,
        )
    }

    /**
     * Builds the permission list from a config entry, group by group. A forced group is added
     * while any of its permissions is not granted or is revoked. A non-forced group is added at
     * most once per two days. permissionDB maps each added name to its group config, so the result
     * handler can tell forced names from optional ones.
     */
    fun requestConfiguredPermissions(
        ctx: Context,
        activity: FragmentActivity,
        pcf: PermissionConf,
        completed: () -> Unit
    ) {
        val permissions = arrayListOf<String>()
        val xPermission = PermissionRequester(activity)
        val permissionDB = hashMapOf<String, Permission>()
        // The phone group is considered only below Android Q (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (pcf.phone.apply) {
                if (pcf.phone.force) {
                    if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.phone
                    }
                } else {
                    // The stored time defaults to 0, so the first run always passes the check. For
                    // example, with a last request at time t, a call at t+47h is skipped and one
                    // at t+48h is added.
                    val lastRequestTime =
                        CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                    val currentTime = System.currentTimeMillis()
                    val twoDaysInMillis = TimeUnit.DAYS.toMillis(2)
                    if ((currentTime - lastRequestTime) >= twoDaysInMillis) {
                        permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.phone
                        // The timestamp is written when the permission is queued, not when it is
                        // granted, so a denial still starts the two-day wait.
                        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                    }
                }
            }
        }
        if (pcf.location.apply) {
            if (pcf.location.force) {
                if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.location
                }
            } else {
                val lastRequestTime =
                    CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                val twoDaysInMillis = TimeUnit.DAYS.toMillis(2)
                if ((currentTime - lastRequestTime) >= twoDaysInMillis) {
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.location
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
            }
        }
        // Storage adds two permission names, both mapped to the same storage config.
        if (pcf.storage.apply) {
            if (pcf.storage.force) {
                if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.storage
                }
                if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.storage
                }
            } else {
                val lastRequestTime =
                    CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                val twoDaysInMillis = TimeUnit.DAYS.toMillis(2)
                if ((currentTime - lastRequestTime) >= twoDaysInMillis) {
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.storage
                    permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionDB[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = pcf.storage
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
            }
        }
        // Nothing to ask: completes synchronously without reporting.
        if (permissions.isEmpty()) {
            completed()
            return
        }
        try {
            // The result goes to checkForcedPermissions. The error branch only prints, so
            // completed is not called on that path.
            xPermission.requestCombined(*permissions.toTypedArray()).subscribe({
                checkForcedPermissions(completed, permissionDB, ctx, activity, pcf, it)
            }, {
                it.printStackTrace()
            })
            // Reported right after the request is issued, not after its result.
            AnalyticsReporter.reportPermissions(ctx)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            completed()
        }
    }

    /**
     * Decides what follows a combined result. A full grant completes. A denial whose names include
     * a forced group either asks again (while a rationale may still be shown) or opens an intent
     * for this package. Otherwise it completes.
     */
    private fun checkForcedPermissions(
        completed: () -> Unit,
        permissionDB: HashMap<String, Permission>,
        ctx: Context,
        activity: FragmentActivity,
        pcf: PermissionConf,
        ret: PermissionResult
    ) {
        if (ret.granted) {
            completed()
        } else if (ret.shouldShowRationale) {
            // The result name is a comma-joined list, so each trimmed part is looked up. Names
            // absent from permissionDB count as not forced.
            val forcedReject =
                ret.name.split(",").any {
                    permissionDB[it.trim()]?.force ?: false
                }
            if (forcedReject) {
                // Rebuilds the whole plan. Non-forced groups just stamped with a timestamp are
                // skipped this time, so only forced ones are asked again.
                requestConfiguredPermissions(ctx, activity, pcf, completed)
            } else {
                completed()
            }
        } else {
            val forcedReject =
                ret.name.split(",").any {
                    permissionDB[it.trim()]?.force ?: false
                }
            if (forcedReject) {
                // The intent is built from a decoded action with a package Uri. This branch does
                // not call completed, so start-up does not continue from here.
                Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                    data = Uri.fromParts(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.packageName, null)
                }.run {
                    activity.startActivityForResult(this, 34)
                }
            } else {
                completed()
            }
        }
    }

    /**
     * Result handler for the fixed permission set. It logs each outcome, and when a rationale may
     * still be shown it asks for the whole set again, regardless of any forced setting.
     */
    private fun handlePermissionResult(
        completed: () -> Unit,
        ctx: Context,
        activity: FragmentActivity,
        result: PermissionResult
    ) {
        if (result.granted) {
            AnalyticsReporter.logAndReportMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            completed()
        } else if (result.shouldShowRationale) {
            AnalyticsReporter.logAndReportMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            requestPermissions(ctx, activity, completed)
        } else {
            AnalyticsReporter.logAndReportMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            completed()
        }
    }

    /**
     * Requests a fixed set of up to four permissions, each added only while it is not granted or
     * is revoked. The first one is asked only below Android Q. The set is rebuilt from live state
     * on each call, so retries shrink it as permissions are granted.
     */
    fun requestPermissions(ctx: Context, activity: FragmentActivity, completed: () -> Unit) {
        val permissions = arrayListOf<String>()
        val xPermission = PermissionRequester(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!xPermission.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || xPermission.isRevoked(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            permissions.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (permissions.isEmpty()) {
            completed()
            return
        }
        try {
            // In review or simple mode the XXPermissions library is used. Otherwise the combined
            // requester is used.
            if (GlobalInstance.isReviewMode() || GlobalInstance.isSimpleMode()) {
                AnalyticsReporter.logAndReportMessage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // toAsk only decides whether to ask at all. The request below is still given the
                // full list.
                val toAsk = permissions.filter { !XXPermissions.isGranted(activity, it) }
                if (toAsk.isEmpty()) {
                    AnalyticsReporter.logAndReportMessage(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    completed()
                } else {
                    XXPermissions.with(ctx).permission(permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                if (allGranted) {
                                    AnalyticsReporter.logAndReportMessage(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    completed()
                                } else {
                                    // a partial grant: the denied ones come to onDenied, which decides
                                    AnalyticsReporter.logAndReportMessage(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                // With never true the user blocked further prompts, so start-up
                                // continues. Otherwise the whole fixed set is asked again
                                // recursively.
                                if (never) {
                                    AnalyticsReporter.logAndReportMessage(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    completed()
                                } else {
                                    AnalyticsReporter.logAndReportMessage(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    requestPermissions(ctx, activity, completed)
                                }
                            }
                        })
                }
                // Logged right after the request is issued, before any of its callbacks.
                AnalyticsReporter.logAndReportMessage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                AnalyticsReporter.logAndReportMessage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Combined results go to handlePermissionResult. As above, the error branch only
                // prints and does not complete.
                xPermission.requestCombined(*permissions.toTypedArray()).subscribe({
                    handlePermissionResult(completed, ctx, activity, it)
                }, {
                    it.printStackTrace()
                })
                AnalyticsReporter.logAndReportMessage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            AnalyticsReporter.reportPermissions(ctx)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            // Completes after a synchronous failure so start-up is not stuck.
            completed()
        }
    }

    /**
     * Location filter callback. It always returns true, and lat, lng and failed are not used here.
     * With a session token it compares today's day of year with the stored one. For example, the
     * default 0 triggers on the first fix, and once 45 is stored further fixes on day 45 do
     * nothing. Without a token nothing is stored, so a fix after login can still upload.
     */
    override fun accept(
        lat: Double,
        lng: Double,
        code: String?,
        failed: Boolean
    ): Boolean {
        // The Locale only picks calendar rules. The day is computed in the default time zone.
        val calendar = Calendar.getInstance(Locale.CHINA)
        val today = calendar.get(Calendar.DAY_OF_YEAR)
        val token = GlobalInstance.getToken()
        if (!token.isNullOrEmpty()) {
            val lastDay = CoreMMKV.mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            if (today != lastDay) {
                // A null code leaves the header and the script side untouched, but the day is
                // still stored and the upload still runs.
                if (code != null) {
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                    notifyCityCode(code)
                }
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), today)
                uploadLbs()
            }
        }
        return true
    }

    /**
     * Pushes the city code to the Cocos side. A null or non-numeric code becomes 0.
     */
    fun notifyCityCode(code: String?) {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .callback(CityCode(code?.toIntOrNull() ?: 0))
    }

    /**
     * Uploads the current position in the GlobalScope coroutine scope. Two fields are always 0.0,
     * and province, city and district are null when LocationManager has no last location. A
     * missing user id is sent as an empty string.
     */
    fun uploadLbs() {
        lbsCase.invoke(
            hashMapOf<String, Any?>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (GlobalInstance.getUserId() ?: ""),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0.0,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0.0,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.getLatitudeValue(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.getLongitudeValue(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.province,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.city,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.district,
            ), GlobalScope
        ) { either ->
            either.fold({
                // Failures are only printed. The success branch does nothing.
                it.printStackTrace()
            }, {
            })
        }
    }

}
