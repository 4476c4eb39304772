/*
 * Forwards each received geofence intent unchanged to GeofenceTransitionsJobIntentService, so the
 * handling runs as background work rather than inside onReceive.
 */
package co.brimevio.plus.dranorio.geofence

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

/**
 * Hands received geofence intents over to [GeofenceTransitionsJobIntentService]
 */
internal class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceComponentName = ComponentName(context, GeofenceTransitionsJobIntentService::class.java)

        // JobIntentService needs the same job id, 573 here, for every enqueue of this service.
        JobIntentService.enqueueWork(context, serviceComponentName, 573, intent)
    }
}
