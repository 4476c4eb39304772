package co.brimevio.plus.dranorio.geofence

import android.content.Intent

import androidx.core.app.JobIntentService
import app.dranorio.geofence.GeofenceEventHandler

/**
 * Geofence job service
 */
internal class GeofenceTransitionsJobIntentService : JobIntentService() {
    /**
     * Received geofence transition intents are handed to [GeofenceEventHandler].
     */
    override fun onHandleWork(intent: Intent) = GeofenceEventHandler(intent)()
}
