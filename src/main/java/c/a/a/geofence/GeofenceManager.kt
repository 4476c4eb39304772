package c.a.a.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.core.AppState
import app.debug.command.MoshiProvider
import app.injection.DeviceState
import app.log.Logger
import app.messaging.upstream.RawDownstreamMessage
import app.messaging2.UpstreamMessenger
import co.brimevio.plus.dranorio.geofence.GeofenceBroadcastReceiver
import co.brimevio.plus.dranorio.geofence.GeofenceException
import co.brimevio.plus.dranorio.messages.downstream.GeofenceMessage
import co.brimevio.plus.dranorio.messages.downstream.GeofenceMessageJsonAdapter
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import common.utils.subscribe
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Keeps the geofences that the server sends, by id, registers them with the geofencing client and
 * turns a triggered one into its notification. A manager is made per use, so all of its state is
 * in storage.
 */
class GeofenceManager(val context: Context, val upstreamMessenger: UpstreamMessenger, val deviceState: DeviceState,
                      val appState: AppState, val moshiProvider: MoshiProvider) {
    /**
     * A registration whose [result], the geofence id, is emitted once it has succeeded.
     */
    class Registration(val result: String)

    /**
     * Looked up anew on every access; the manager itself keeps no client.
     */
    val geofencingClient: GeofencingClient get() = LocationServices.getGeofencingClient(context)

    /**
     * Stored as one JSON object from geofence id to message; "{}" means none are stored.
     */
    private var storedGeofences by appState.StringValue("dranorio_geofences", "{}")
    /** Per geofence id: how often it has fired and when it last did. */
    private var storedFirings by appState.StringValue("dranorio_geofence_firings", "{}")

    /**
     * Values come back as plain JSON values, so Moshi gives numbers as Double and nested objects
     * as maps.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>> = moshiProvider.adapterForType(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val messageAdapter get() = GeofenceMessageJsonAdapter(moshiProvider.moshi)

    internal fun addOrUpdateGeofence(message: GeofenceMessage) {
        val geofences = readGeofences()
        /**
         * Checked before the write, so the log can tell an update from a new geofence.
         */
        val update = geofences.containsKey(message.geofenceId)
        /**
         * Stored before registering, so a failed registration still leaves it stored for the next
         * re-registration.
         */
        writeGeofences(geofences + (message.geofenceId to message))
        register(message).subscribe(arrayOf("Dranorio", "Geofence")) {
            Logger.info("Dranorio", "Geofence", if (update) "Geofence has been updated" else "Geofence has been added",
                    "Id" to message.geofenceId)
        }
    }

    fun removeGeofenceById(id: String) {
        // Removal from the client runs in the background; storage is cleared right away, whatever
        // its result.
        Completable.create(GeofenceRemover(this, id)).subscribe(arrayOf("Dranorio", "Geofence"), null)
        writeGeofences(readGeofences() - id)
        // The firing history goes too, so a geofence sent again with this id starts from count 0.
        storedFirings = mapAdapter.toJson(readFirings() - id)
    }

    /** Registers the stored geofences again (after a reboot), emitting each one's id. */
    fun getGeofences(): Observable<String> = Observable.fromIterable(readGeofences().values)
            .concatMapSingle { register(it).toSingleDefault(Unit).map(FenceResultMapper<Unit, String>(Registration(it.geofenceId))) }

    /**
     * Shows the geofence's notification unless it has fired [GeofenceMessage.limit] times already or
     * fired last less than [GeofenceMessage.rateLimit] ago.
     */
    fun onGeofenceTriggered(requestId: String) {
        val geofence = readGeofences()[requestId]
        // An id with no stored geofence is logged and dropped; nothing is recorded for it.
        if (geofence == null) {
            Logger.warn("Dranorio", "Triggered geofence is not stored", "Id" to requestId)
            return
        }
        val firings = readFirings()
        // Counts and times read back as Double, so they go through Number; a missing entry means
        // count 0 and no last time.
        val firing = firings[requestId] as Map<*, *>?
        val count = (firing?.get("count") as Number?)?.toInt() ?: 0
        val lastTime = (firing?.get("last_time") as Number?)?.toLong()
        // Taken once, so the check and the stored "last_time" agree.
        val now = System.currentTimeMillis()
        // The limit is checked first; with limit 3, the fourth trigger and every later one are
        // skipped.
        if (geofence.limit != null && count >= geofence.limit) {
            Logger.info("Dranorio", "Geofence", "Geofence skipped, its limit is reached", "Id" to requestId)
            return
        }
        // A first firing has no last time and is never held back. With a 10-minute rate limit and
        // a firing 4 minutes ago, it is skipped.
        if (geofence.rateLimit != null && lastTime != null && now - lastTime < geofence.rateLimit.millis) {
            Logger.info("Dranorio", "Geofence", "Geofence skipped by its rate limit", "Id" to requestId)
            return
        }
        // Only shown triggers are counted, and the record is written before dispatching.
        storedFirings = mapAdapter.toJson(firings + (requestId to mapOf("count" to count + 1, "last_time" to now)))
        Logger.info("Dranorio", "Geofence", "Geofence triggered", "Id" to requestId)
        // The payload reaches the notification module the way a pushed notification does.
        upstreamMessenger.dispatch(RawDownstreamMessage(geofence.messageId, NotificationMessage.typeId,
                mapOf("message_id" to geofence.messageId) + geofence.message))
    }

    /**
     * Nothing is registered until this is subscribed.
     */
    private fun register(message: GeofenceMessage): Completable = Completable.create { emitter ->
        val expiration = message.expirationDate?.let { (it.time - System.currentTimeMillis()).coerceAtLeast(0) }
                ?: Geofence.NEVER_EXPIRE
        // The expiration is the time left until expirationDate, never below 0: a date 90 s ahead
        // gives 90000 ms. With no date it never expires.
        val geofence = Geofence.Builder()
                .setRequestId(message.geofenceId)
                .setCircularRegion(message.lat, message.lng, message.radius)
                .setExpirationDuration(expiration)
                .setTransitionTypes(message.trigger)
                .apply { message.dwellTime?.let { setLoiteringDelay(it.millis.toInt()) } }
                .apply { message.responsiveness?.let { setNotificationResponsiveness(it.millis.toInt()) } }
                .build()
        // With triggerOnInit true, the same transitions fire at once if the device is already in
        // that state; 0 asks for no initial trigger.
        val request = GeofencingRequest.Builder()
                .setInitialTrigger(if (message.triggerOnInit == true) message.trigger else 0)
                .addGeofence(geofence)
                .build()
        // Request code 0 and the same intent, so all geofences share one PendingIntent. It must be
        // mutable so Play services can add the event to it.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceBroadcastReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        geofencingClient.addGeofences(request, pendingIntent)
                .addOnSuccessListener { emitter.onComplete() }
                .addOnFailureListener {
                    // tryOnError does not route the error to the global handler if the subscriber
                    // has already gone.
                    emitter.tryOnError(GeofenceException("Registering geofence failed", it, arrayOf("Id" to message.geofenceId)))
                }
    }

    /**
     * A stored entry that reads back as null throws here.
     */
    private fun readGeofences(): Map<String, GeofenceMessage> = mapAdapter.fromJson(storedGeofences).orEmpty()
            .mapValues { messageAdapter.fromJsonValue(it.value)!! }

    private fun writeGeofences(geofences: Map<String, GeofenceMessage>) {
        storedGeofences = mapAdapter.toJson(geofences.mapValues { messageAdapter.toJsonValue(it.value) })
    }

    /**
     * Each value is a map with "count" and "last_time" in milliseconds.
     */
    private fun readFirings(): Map<String, Any?> = mapAdapter.fromJson(storedFirings).orEmpty()
}
