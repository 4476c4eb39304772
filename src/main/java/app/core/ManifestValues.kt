package app.core

import app.messaging.AppManifest

/**
 * A boolean meta-data value of the manifest; absent reads as false.
 */
fun AppManifest.getManifestBoolean(key: String): Boolean = getBoolean(key) ?: false
