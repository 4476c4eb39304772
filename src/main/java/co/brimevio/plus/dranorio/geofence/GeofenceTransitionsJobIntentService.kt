package co.brimevio.plus.dranorio.geofence

import android.content.Intent

import androidx.core.app.JobIntentService

/**
 * Geofence job service
 */
internal class GeofenceTransitionsJobIntentService : JobIntentService() {
    /**
     * Received geofence transition intents are accepted here and nothing is done with them.
     */
    override fun onHandleWork(intent: Intent) {}
}
