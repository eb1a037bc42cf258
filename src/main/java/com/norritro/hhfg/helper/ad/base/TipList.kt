/*
 * Keeps an ordered list of Tips. Each override here forwards straight to the ArrayList version, so
 * membership, size, index lookup and removal work exactly as in a plain ArrayList.
 */
package com.norritro.hhfg.helper.ad.base

class TipList : ArrayList<Tips>() {
    override fun contains(element: Tips): Boolean = super.contains(element)

    override val size: Int
        get() = super.size

    override fun indexOf(element: Tips): Int = super.indexOf(element)

    override fun lastIndexOf(element: Tips): Int = super.lastIndexOf(element)

    /**
     * Removing by index returns the removed Tips and shifts later elements down by one.
     */
    override fun removeAt(index: Int): Tips = super.removeAt(index)

    override fun remove(element: Tips): Boolean = super.remove(element)
}
