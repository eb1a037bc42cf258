package locationsdk

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import java.io.IOException

/**
 * Stand-in for the location SDK's client (served nowhere; the app calls it by these names). start() takes the
 * device's last known position from the platform location service and, when the options ask for it, the address
 * from the platform geocoder, and hands one fix to the listener on the main thread; with no position the fix has
 * type 62 and Double.MIN_VALUE coordinates, as the SDK's failed fix.
 */
class LocationSdkClient(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: LocationSdkListener? = null
    private var option = LocationClientOption()
    private val deliver = Runnable { listener?.onLocationReceived(locate()) }

    fun registerListener(listener: LocationSdkListener) {
        this.listener = listener
    }

    fun setOption(option: LocationClientOption) {
        this.option = option
    }

    fun start() {
        handler.post(deliver)
    }

    fun stop() {
        handler.removeCallbacks(deliver)
    }

    private fun locate(): BDLocation {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val fix = try {
            service.allProviders.firstNotNullOfOrNull { service.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        } ?: return BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62, null)
        return BDLocation(fix.latitude, fix.longitude, 161, if (option.needAddress) addressOf(fix) else null)
    }

    /** The platform geocoder has no city code: the postal code stands for it. */
    @Suppress("DEPRECATION")
    private fun addressOf(fix: Location): LocationAddress? = try {
        Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()?.let {
            LocationAddress(it.getAddressLine(0), it.adminArea, it.locality, it.subLocality, it.postalCode)
        }
    } catch (e: IOException) {
        null
    }
}

/** Stand-in for the location SDK's listener. */
abstract class LocationSdkListener {
    abstract fun onLocationReceived(location: BDLocation)
}

/** Stand-in for the location SDK's address of a fix. */
class LocationAddress(
    val address: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val cityCode: String?,
)
