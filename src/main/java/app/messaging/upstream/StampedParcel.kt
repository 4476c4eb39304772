package app.messaging.upstream

import app.messaging2.StoredUpstreamMessage

/**
 * Messages buffered for one parcel with the stamp the parcel carries.
 */
internal class StampedParcel(val queue: List<StoredUpstreamMessage>, val stamp: Map<String, Any?>)
