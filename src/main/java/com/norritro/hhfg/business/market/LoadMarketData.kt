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
    var inputStream: InputStream? = null
    var inputStream1: InputStream? = null
    var inputStream2: InputStream? = null
    var inputStream3: InputStream? = null

    try {
        inputStream = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val sql = String(inputStream.readBytes(), Charsets.UTF_8)
        MarketListHandler.saveMarketList(GsonHelper.toEntity(sql, MarketList::class.java))
        inputStream1 = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val sql2 = String(inputStream1.readBytes(), Charsets.UTF_8)
        MarketListHandler.syncMarketList(GsonHelper.toEntity(sql2, MarketList::class.java))
        inputStream2 = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val sql3 = String(inputStream2.readBytes(), Charsets.UTF_8)
        MarketListHandler.reportMarketList(GsonHelper.toEntity(sql3, MarketList::class.java))
        inputStream3 = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val sql4 = String(inputStream3.readBytes(), Charsets.UTF_8)
        MarketListHandler.updateMarketList(GsonHelper.toEntity(sql4, MarketList::class.java))
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            inputStream?.close()
            inputStream1?.close()
            inputStream2?.close()
            inputStream3?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val endTime = System.currentTimeMillis()
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime)
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (endTime - startTime))
    }
}
