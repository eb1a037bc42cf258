/*
 * Loads four JSON assets in a fixed order, parsing each into a MarketList through GsonHelper and
 * passing it to a different MarketListHandler method: save, sync, report, then update. Timing is
 * logged in the finally block, so it is written whether or not the load succeeded.
 */
package com.norritro.hhfg.business.market

import android.content.Context
import codec.StringDecoder
import com.dreamlin.data_core.helper.GsonHelper
import com.norritro.hhfg.entity.MarketList
import java.io.IOException
import java.io.InputStream
import app.market.MarketListHandler
import com.norritro.hhfg.common.utils.LogM

/** Reads the four bundled market lists from assets into [MarketListHandler] and logs the time taken. */
suspend fun loadMarketData(context: Context) {
    val startTime = System.currentTimeMillis()
    LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime)
    // The streams are declared outside try so that finally can close whichever ones were opened;
    // streams never reached stay null and are skipped.
    var savedStream: InputStream? = null
    var syncedStream: InputStream? = null
    var reportedStream: InputStream? = null
    var updatedStream: InputStream? = null

    // An IOException at any step stops the remaining lists from loading, while lists already
    // handed to MarketListHandler stay applied; other exceptions are not caught here.
    try {
        savedStream = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val savedJson = String(savedStream.readBytes(), Charsets.UTF_8)
        MarketListHandler.saveMarketList(GsonHelper.toEntity(savedJson, MarketList::class.java))
        syncedStream = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val syncedJson = String(syncedStream.readBytes(), Charsets.UTF_8)
        MarketListHandler.syncMarketList(GsonHelper.toEntity(syncedJson, MarketList::class.java))
        reportedStream = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val reportedJson = String(reportedStream.readBytes(), Charsets.UTF_8)
        MarketListHandler.reportMarketList(GsonHelper.toEntity(reportedJson, MarketList::class.java))
        updatedStream = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val updatedJson = String(updatedStream.readBytes(), Charsets.UTF_8)
        MarketListHandler.updateMarketList(GsonHelper.toEntity(updatedJson, MarketList::class.java))
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            savedStream?.close()
            syncedStream?.close()
            reportedStream?.close()
            updatedStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val endTime = System.currentTimeMillis()
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime)
        // Elapsed time is end minus start in milliseconds, so a start of 1000 and an end of 1250
        // logs 250.
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (endTime - startTime))
    }
}
