package co.brimevio.plus.dranorio.messages.downstream

import app.core.ExportMarker
import app.core.TimeSpan
import app.messaging2.TypedAdapter

import com.google.android.gms.location.Geofence
import com.squareup.moshi.Json

import java.util.Date

/**
 * A message containing the information about a geofence
 *
 * @param geofenceId The id used to identify and manage geofences
 * @param lat The latitude of the center of the geofence
 * @param lng The longitude of the center of the geofence
 * @param expirationDate The date at which the geofence will be removed
 * @param radius The radius of the geofence
 * @param trigger This flag indicates which transitions might trigger the notification
 * @param triggerOnInit If this parameter is set to True, every time location service is up and running,
 * it would report whether the user is currently inside the geofence or not.
 * @param dwellTime This flag indicates the time user has to be in the geofence area for the
 * notification to get triggered if DWELL event is selected.
 * @param responsiveness This flag indicates how much the geofence should be responsive to the events.
 * @param limit Number of times the geofence can notify the geofence event.
 * @param rateLimit Minimum delay between two occurrences of enter/leave geofence events.
 * @param message The map of payload fields which will be put into notification when geofence gets triggered event.
 *
 */
internal data class GeofenceMessage(
        @Json(name = "message_id") val messageId: String,
        @Json(name = "id") val geofenceId: String,
        @Json(name = "lat") val lat: Double,
        @Json(name = "long") val lng: Double,
        @Json(name = "radius") val radius: Float,
        @Json(name = "expiration_date") val expirationDate: Date? = null,
        @Json(name = "trigger") val trigger: Int = Geofence.GEOFENCE_TRANSITION_ENTER,
        @Json(name = "trigger_on_init") val triggerOnInit: Boolean? = null,
        @ExportMarker @Json(name = "dwell_time") val dwellTime: TimeSpan? = null,
        @ExportMarker @Json(name = "responsiveness") val responsiveness: TimeSpan? = null,
        @Json(name = "limit") val limit: Int? = null,
        @ExportMarker @Json(name = "rate_limit") val rateLimit: TimeSpan? = null,
        @Json(name = "message") val message: Map<String, Any?>
) {
    /**
     * Registers the hand-written Moshi adapter under message type 71, which incoming messages of this
     * type are decoded by.
     */
    companion object JsonAdapterProvider: TypedAdapter<GeofenceMessage>(71, ::GeofenceMessageJsonAdapter)
}
