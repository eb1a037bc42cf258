/*
 * Keeps insert ad state in CoreMMKV: an enabled flag, a shown count stored per user and a global
 * count. It also holds a queue of InsertAdView objects to show later. shouldShowInsertAd reads the
 * common config, caches its skip limit, and clears the enabled flag once the per-user count
 * reaches that limit. incrementShownCount relies on that cached limit. enqueue and drainPending
 * share pendingAds in first-in, first-out order.
 */
package ads

import ad.insert.InsertAdView
import codec.StringDecoder
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.global.GlobalInstance

object InsertAdManager {
    val instance: InsertAdManager get() = this

    /**
     * Copied from insertSkipTimes in shouldShowInsertAd and starts at 0, so incrementShownCount
     * changes nothing before that call.
     */
    private var skipTimes = 0

    private val enabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isInsertAdEnabled(): Boolean {
        return CoreMMKV.mmkv.decodeBool(enabledKey, true)
    }

    fun setInsertAdEnabled(enabled: Boolean) {
        CoreMMKV.mmkv.encode(enabledKey, enabled)
    }

    fun getShownCount(): Int {
        // Appending GlobalInstance.userId gives each user a separate count.
        val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.userId
        return CoreMMKV.mmkv.decodeInt(countKey, 0)
    }

    private val lock = Any()

    fun setShownCount(count: Int) {
        val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.userId
        synchronized(lock) {
            CoreMMKV.mmkv.encode(countKey, count)
        }
    }

    fun incrementShownCount() {
        val count = getShownCount()
        val nextCount = count + 1
        // Caps the count at skipTimes: with skipTimes 3 and a stored 3, nextCount 4 is dropped.
        if (nextCount > skipTimes) return
        setShownCount(nextCount)
    }

    private val globalCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getGlobalCount(): Int {
        return CoreMMKV.mmkv.decodeInt(globalCountKey, 0)
    }

    fun setGlobalCount(count: Int) {
        CoreMMKV.mmkv.encode(globalCountKey, count)
    }

    fun incrementGlobalCount() {
        setGlobalCount(getGlobalCount() + 1)
    }

    //插屏广告的暂存池
    val pendingAds = mutableListOf<InsertAdView>()

    fun enqueue(ad: InsertAdView) {
        pendingAds += ad
    }

    fun drainPending() {
        // Takes ads from the head until the list is empty, so they show in enqueue order.
        while (pendingAds.isNotEmpty()) {
            pendingAds.removeFirstOrNull()?.let { it.showInsertAd(true, it.getAdData()) }
        }
    }

    fun shouldShowInsertAd(): Boolean {
        // With no config loaded, this block is skipped and the result is false.
        GlobalInstance.commonConfig?.apply {
            skipTimes = insertSkipTimes
            if (!showInsertAd) return false
            val count = getShownCount()
            //  达到插页次数关闭插页广告
            if (isInsertAdEnabled() && count >= insertSkipTimes) {
                setInsertAdEnabled(false)
            }
            // True once the limit is reached, e.g. count 2 with insertSkipTimes 2.
            return count >= insertSkipTimes
        }
        return false
    }

    fun resetGlobalCount() {
        setGlobalCount(0)
    }

    fun resetShownCount() {
        setShownCount(0)
    }
}
