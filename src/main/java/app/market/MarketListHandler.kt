package app.market

import com.norritro.hhfg.entity.MarketList
import com.norritro.hhfg.entity.SimpleVideoBean

object MarketListHandler {
    var currentVideo: SimpleVideoBean? = null

    fun updateMarketList(marketList: MarketList) {

    }

    fun syncMarketList(marketList: MarketList) {

    }

    fun saveMarketList(marketList: MarketList) {

    }

    fun reportMarketList(marketList: MarketList) {

    }
}
