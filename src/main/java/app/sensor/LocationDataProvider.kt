package app.sensor

import android.location.Location
import app.debug.command.ComponentLocator
import app.di.AppComponent
import app.messaging2.DataProvider
import app.utils.seconds
import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Single

class LocationDataProvider(enabled: Boolean) : DataProvider() {
    /**
     * Sentinel returned when no location arrives; compared by equality below to tell "no fix"
     * apart from a real location.
     */
    private val lastLocation = Location("")

    override fun getData(): Single<Map<String, Any?>> {
        // Throws if the core component is not registered yet.
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        // Waits at most ten seconds. A stream that completes empty yields the sentinel instead of
        // an error.
        return core.locationTracker
                .getLocationWithTimeout(seconds(10))
                .toSingle(lastLocation)
                .map<Map<String, Any?>> { location ->
                    // The empty placeholder location means no location was obtained
                    if (location == lastLocation) {
                        emptyMap()
                    } else {
                        // Gives a nested map of doubles in degrees, for example {location: {lat:
                        // 35.7, long: 51.4}}.
                        mapOf("location" to mapOf(
                                "lat" to location.latitude,
                                "long" to location.longitude
                        ))
                    }
                }
    }
}
