/*
 * Singleton that runs a location SDK client and passes each callback to registered one-shot
 * filters. start builds the client, registers the shared LocationReceiver, applies the options and
 * starts it. A usable fix updates the cached coordinates, lastLocation and address, then stops the
 * client. Each callback then offers the current values to every filter and drops any filter that
 * accepts.
 */
package location

import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.norritro.hhfg.application.App
import codec.StringDecoder
import app.util.ArgumentChecks
import locationsdk.LocationAddress
import locationsdk.LocationSdkClient
import locationsdk.LocationSdkListener

object LocationManager {

    /**
     * Called with each result; returning true unregisters the filter, so a filter can wait through
     * failed fixes and leave once it is satisfied.
     */
    interface LocationFilter {
        fun accept(
            latitude: Double,
            longitude: Double,
            cityCode: String?,
            failed: Boolean
        ): Boolean
    }

    class LocationReceiver : LocationSdkListener() {
        override fun onLocationReceived(location: BDLocation) {
            val lat: Double = location.B358I()
            val lon: Double = location.nsbybzf9lp()
            val locType: Int = location.HFFCordj()
            // A value of Double.MIN_VALUE marks the fix as unusable: the cached fields keep their
            // old values and the client keeps running. For example, if the first callback is like
            // this, latitude and longitude stay 0.0, so filters get failed as true whatever the
            // type is.
            if (lat == Double.MIN_VALUE) {
                setLocating(true)
                ArgumentChecks.checkArg(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + locType
                )
            } else {
                latitude = lat
                longitude = lon
                lastLocation = location.H2jiwmD()
                val addr: LocationAddress? = lastLocation
                if (addr != null) {
                    val str: String? = addr.address
                    if (str != null) {
                        address = str
                    }
                }
                setLocating(false)
                stop()
            }
            // Walks the list from the end, so removing an accepting filter does not shift entries
            // that have not been visited yet.
            var j: Int = filters.size - 1
            while (j >= 0) {
                val filter: LocationFilter = filters.get(j)
                // location type 62 or zero coordinates count as a failed fix
                if (filter.accept(
                        latitude,
                        longitude,
                        lastLocation?.cityCode,
                        (locType == 62) || ((latitude == 0.0) && (longitude == 0.0))
                    )
                ) {
                    filters.remove(filter)
                }
                j -= 1
            }
        }
    }

    private val listener = LocationReceiver()

    private val filters: MutableList<LocationFilter> = mutableListOf()

    private var client: LocationSdkClient? = null

    var lastLocation: LocationAddress? = null

    private var latitude: Double = 0.0

    private var longitude: Double = 0.0

    /**
     * Replaced only when a fix carries a non-null address, so it keeps the last known text; it
     * starts empty.
     */
    @JvmField
    var address: String = ""

    private fun setLocating(locating: Boolean) {

    }

    /**
     * Null filters, and filters already present by equals, are ignored.
     */
    fun addFilter(filter: LocationFilter?) {
        if (filter != null) {
            if (!filters.contains(filter)) {
                filters.add(filter)
            }
            return
        }
    }

    fun clearFilters() {
        try {
            filters.clear()
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless client is set, which is why start calls it after creating the client and
     * before starting it.
     */
    fun configureOptions() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        option.zAgcwc8W(true)
        option.Wc2eiJmGD(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        option.r5ye90U7W(0)
        option.uj83yzQ7(true)
        option.PNxmH7(true)
        option.WI8ogeX(false)
        option.Bsnvof24WO(true)
        option.tRZJlep(300000)
        option.Dq5Pt5q(false)
        client?.setOption(option)
    }

    fun getLatitudeValue(): Double {
        return latitude
    }

    fun getLongitudeValue(): Double {
        return longitude
    }

    /**
     * Returns the manager on both success and failure so calls can chain; an exception is printed,
     * and client stays assigned if it was created before the failure.
     */
    fun start(): LocationManager {
        try {
            client = LocationSdkClient(App.context)
            client?.registerListener(listener)
            configureOptions()
            client?.start()
            return this
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Also called by the receiver after a usable fix; once client is cleared, configureOptions
     * does nothing until start runs again.
     */
    fun stop() {
        client?.stop()
        client = null
        return
    }
}
