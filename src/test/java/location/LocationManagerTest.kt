/*
 * Runs LocationManager on a device whose Geocoder is replaced by CityGeocoder. Each test adds a
 * filter that records the city code and failure flag it is given, starts the manager and drains
 * the main looper. With permission granted and a last known GPS fix, the filter receives the
 * postal code the geocoder returns; without either, it reports a failure.
 */
package location

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.location.Geocoder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The platform geocoder of this test's device: every position is on one street of one city. */
@Implements(Geocoder::class)
class CityGeocoder {
    /**
     * Ignores the position and result count and always returns one address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, "Nanjing Road 1"); locality = "Shanghai"; postalCode = "200001" })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class LocationManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<Pair<String?, Boolean>>()

    private fun locate() {
        LocationManager.addFilter(object : LocationManager.LocationFilter {
            override fun accept(latitude: Double, longitude: Double, cityCode: String?, failed: Boolean): Boolean {
                seen += cityCode to failed
                // Returning true accepts the fix.
                return true
            }
        })
        LocationManager.start()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFixHandsItsCityCodeToTheFilter() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val platform = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val fix = Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 }
        shadowOf(platform).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix)
        locate()
        // The postal code "200001" reaches the filter as the city code, with no failure.
        assertEquals(listOf<Pair<String?, Boolean>>("200001" to false), seen)
        assertEquals(31.23, LocationManager.getLatitudeValue(), 0.0)
        assertEquals("Nanjing Road 1", LocationManager.address)
    }

    @Test
    fun noPositionIsAFailedFix() {
        // No permission and no last known fix: the filter is called once, with the failure flag
        // set.
        locate()
        assertTrue(seen.single().second)
    }
}
