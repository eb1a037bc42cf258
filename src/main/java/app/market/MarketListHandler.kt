/*
 * A single shared holder for the current video and four market lists, which any caller can read
 * and overwrite.
 */
package app.market

import com.norritro.hhfg.entity.MarketList
import com.norritro.hhfg.entity.SimpleVideoBean

object MarketListHandler {
    /**
     * No method here reads or writes this field.
     */
    var currentVideo: SimpleVideoBean? = null

    /** The four market lists, each as it was last handed in. */
    var updatedList: MarketList? = null
    var syncedList: MarketList? = null
    var savedList: MarketList? = null
    var reportedList: MarketList? = null

    /**
     * Each setter stores the reference it is given, null included, and replaces the earlier value.
     */
    fun updateMarketList(marketList: MarketList?) {
        updatedList = marketList
    }

    fun syncMarketList(marketList: MarketList?) {
        syncedList = marketList
    }

    fun saveMarketList(marketList: MarketList?) {
        savedList = marketList
    }

    fun reportMarketList(marketList: MarketList?) {
        reportedList = marketList
    }
}
