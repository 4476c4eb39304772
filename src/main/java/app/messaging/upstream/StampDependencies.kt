package app.messaging.upstream

import android.content.Context
import app.core.DeviceId
import app.messaging.AppManifest
import app.messaging.Telephony
import app.messaging2.CourierManager

/**
 * What each parcel is stamped with: the app and the courier it goes through.
 */
class StampDependencies(
    private val deviceId: DeviceId,
    private val manifest: AppManifest,
    private val telephony: Telephony,
    private val context: Context,
    private val courierManager: CourierManager
) {
    /**
     * A new map is built on each call. time is the wall-clock millis at that call, and courier is
     * null when no outbound courier is selected.
     */
    fun stamp(): Map<String, Any?> = mapOf(
        "app_id" to context.packageName,
        "courier" to courierManager.outboundCourier?.getId(),
        "time" to System.currentTimeMillis()
    )
}
