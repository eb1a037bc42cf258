package tracking

import android.app.Application

/** Stand-in for an install-tracking SDK (a service that cannot be had): set-up does nothing. */
object TrackingSdk {
    fun setup(app: Application, key: String) = Unit
}
