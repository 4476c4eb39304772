package app.messaging

import android.content.Context
import app.core.BaseConfig

/**
 * The SDK settings the app gives in its manifest's meta-data.
 */
class AppManifest(context: Context) : BaseConfig(context) {
    /**
     * Whether the SDK may read the device's location (it also needs the location permission).
     */
    val locationCollectionEnabled: Boolean = getBoolean("brimevio_location_collection_enabled") ?: true

    /**
     * The courier ("fcm" or "hms") used when no other is preferred.
     */
    val defaultCourier: String = getString("brimevio_default_courier") ?: "fcm"
}
