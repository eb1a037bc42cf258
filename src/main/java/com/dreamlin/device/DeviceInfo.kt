package com.dreamlin.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.util.UUID

/**
 * The device's identifiers and facts, gathered as permissions allow: [init] and [prepare] take what needs no
 * permission, [collectInfo], [collectIdentifiers] and [collectHardwareInfo] what needs one.
 */
@SuppressLint("HardwareIds", "MissingPermission")
object DeviceInfo {
    private var context: Context? = null
    private var uniqueId: String? = null
    private var imei = ""
    private var androidId = ""
    private var serial = ""
    private var hardwareId = ""

    /** The Wi-Fi MAC address, once [collectInfo] has read it. */
    var macAddress: String? = null
        private set

    /** The distribution channel: the application's `CHANNEL` meta-data, "" when it has none. */
    @get:JvmName("channel")
    val channel: String
        get() = context?.let {
            it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("CHANNEL")
        } ?: ""

    fun getChannel() = channel

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Reads the Android id and gives the device an app-wide unique id when it has none yet. */
    fun prepare(context: Context) {
        init(context)
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        if (uniqueId.isNullOrEmpty()) uniqueId = androidId.ifEmpty { UUID.randomUUID().toString() }
    }

    fun uniqueId() = uniqueId
    fun getUniqueId() = uniqueId
    fun setUniqueId(id: String?) {
        uniqueId = id
    }

    /** The IMEI when it could be read, else the Android id. */
    fun deviceId() = imei.ifEmpty { androidId }
    fun getDeviceId() = deviceId()

    fun setImei(value: String) {
        imei = value
    }

    fun setAndroidId(value: String) {
        androidId = value
    }

    fun getAndroidId() = androidId

    /** No advertising-id provider runs inside the app; the id the OAID SDK gives goes to the request headers. */
    fun getOaid() = ""

    fun collectInfo(context: Context) {
        init(context)
        macAddress = NetworkInterface.getByName("wlan0")?.hardwareAddress
            ?.joinToString(":") { "%02x".format(it) }
    }

    fun collectIdentifiers(context: Context) {
        prepare(context)
        try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            @Suppress("DEPRECATION")
            imei = telephony.deviceId.orEmpty()
            serial = Build.getSerial()
        } catch (e: SecurityException) {
            // Android 10 and later keep these ids from apps
        }
    }

    fun collectHardwareInfo(context: Context) {
        init(context)
        hardwareId = Build.HARDWARE + "/" + Build.BOARD
    }

    fun getHardwareId() = hardwareId
    fun getBrand(): String = Build.BRAND
    fun getDeviceType(): String = Build.MODEL
    fun getSerial() = serial

    /** The kind of the active network ("WIFI", "MOBILE"...), "" when offline. */
    @Suppress("DEPRECATION")
    fun getNetworkType(): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.typeName.orEmpty()
    }
}
