/*
 * A serializable, named list type for MarketItem; each override below only calls the ArrayList
 * implementation, so it behaves like a plain ArrayList.
 */
package com.norritro.hhfg.entity

import java.io.Serializable

class MarketList : ArrayList<MarketItem>(), Serializable {
    override val size: Int
        get() = super.size

    override fun contains(element: MarketItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MarketItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MarketItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): MarketItem {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal element, using MarketItem's data class equality.
     */
    override fun remove(element: MarketItem): Boolean {
        return super.remove(element)
    }
}
