package com.baidu.location

import locationsdk.LocationAddress

/**
 * Stand-in for the location SDK's fix (served nowhere), with the renamed accessors the app calls:
 * latitude, longitude, location type (62 = no fix) and the address.
 */
class BDLocation(
    private val latitude: Double,
    private val longitude: Double,
    private val locType: Int,
    private val address: LocationAddress?,
) {
    fun B358I() = latitude

    fun nsbybzf9lp() = longitude

    fun HFFCordj() = locType

    fun H2jiwmD() = address
}

/** Stand-in for the location SDK's options: only "need the address" changes what the stand-in client does. */
class LocationClientOption {
    enum class LocationMode { Battery_Saving }

    internal var needAddress = false

    fun uj83yzQ7(needAddress: Boolean) {
        this.needAddress = needAddress
    }

    // mode, GPS, coordinate type, scan span, time-out and the other switches change nothing here
    fun setLocationMode(mode: LocationMode) {}
    fun zAgcwc8W(value: Boolean) {}
    fun Wc2eiJmGD(value: String) {}
    fun r5ye90U7W(value: Int) {}
    fun PNxmH7(value: Boolean) {}
    fun WI8ogeX(value: Boolean) {}
    fun Bsnvof24WO(value: Boolean) {}
    fun tRZJlep(value: Int) {}
    fun Dq5Pt5q(value: Boolean) {}
}
