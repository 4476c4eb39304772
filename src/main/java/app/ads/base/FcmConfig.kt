package app.ads.base

import app.messaging.AppManifest
import app.core.getManifestBoolean

/**
 * Firebase project settings; the nullable fields stay null until assigned.
 */
class FcmConfig(val appManifest: AppManifest) {
    var projectId: String? = null
    var apiKey: String? = null
    var appId: String? = null
    var senderId: String? = null

    /**
     * Whether FCM should use the default firebase options,
     * read from the app manifest.
     */
    val useDefaultFirebase: Boolean = appManifest.getManifestBoolean("brimevio_use_default_firebase")
}
