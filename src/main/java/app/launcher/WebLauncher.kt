/*
 * Groups helpers that open WebActivity with a URL whose query comes from UrlBuilder.appendQuery,
 * store and read one boolean flag in CoreMMKV, compare dotted version strings, and format memory
 * figures from ActivityManager. saveAcceptedFlag and isFlagSet decode the same key, so the value
 * written by one is the value read by the other. The object itself holds no state.
 */
package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import codec.StringDecoder
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.norritro.hhfg.common.component.WebActivity
import com.norritro.hhfg.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

/**
 * WebView launch util
 */
object WebLauncher {
    val instance get() = this

    /**
     * Opens [WebActivity] with a URL carrying the common headers as query parameters.
     */
    fun openWebPage(activity: NoBindActivity) {
        // The page URL is a decoded prefix, the global URL value and a decoded suffix, joined
        // before the header parameters are added.
        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            GlobalInstance.getUrlValue() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val bundle = Bundle().apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // appendQuery runs here, so the URL passed to WebActivity already carries the common
            // headers as query parameters.
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.appendQuery(url))
        }
        activity.launchActivity(WebActivity::class.java, bundle)
    }

    /**
     * Stores the flag as set.
     */
    fun saveAcceptedFlag() {
        // Only true is ever written here, so after one call isFlagSet returns true.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    /**
     * Compare two dotted version strings.
     * Returns 1 if version1 > version2, -1 if version1 < version2, 0 if equal.
     * A part that is not a number yields -1.
     */
    fun compareVersions(version1: String, version2: String): Int {
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")

        val maxLength = maxOf(parts1.size, parts2.size)

        // A missing part counts as 0, so "1.2" against "1.2.0" gives 0, and parts compare as
        // numbers, so "1.10" against "1.9" gives 1.
        for (i in 0 until maxLength) {
            try {
                val v1 = if (i < parts1.size) parts1[i].toInt() else 0
                val v2 = if (i < parts2.size) parts2[i].toInt() else 0

                // The first part that differs decides the result, and later parts are never
                // parsed.
                when {
                    v1 - v2 > 0 -> return 1
                    v1 - v2 < 0 -> return -1
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                // A non-numeric part reached in either string gives -1: "1.x" against "1.0" passes
                // the equal first part, then fails to parse "x".
                return -1
            }
        }

        return 0
    }

    /**
     * Whether the flag has been stored as set.
     */
    fun isFlagSet(): Boolean {
        // Returns false when no value has been stored.
        return CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    /**
     * Format memory usage.
     */
    fun getMemoryUsage(context: Context): String {
        val activityManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? ActivityManager

        return if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Used memory is total minus available, and integer division by 1024*1024 turns bytes
            // into whole MiB, e.g. 3,221,225,472 bytes becomes 3072.
            val usedMemory = memoryInfo.totalMem - memoryInfo.availMem
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + memoryInfo.totalMem / (1024 * 1024) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + usedMemory / (1024 * 1024) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + memoryInfo.availMem / (1024 * 1024) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // This decoded string is returned when the service is null or is not an
            // ActivityManager.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
