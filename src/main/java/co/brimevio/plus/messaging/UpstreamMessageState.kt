package co.brimevio.plus.messaging

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * Where a stored upstream message stands on its way to the server.
 */
sealed class UpstreamMessageState {
    data class Pending(val attempt: Int) : UpstreamMessageState()
    data class Failed(val reason: String?) : UpstreamMessageState()

    /**
     * Handed to a courier and not yet acknowledged.
     */
    sealed class InFlight : UpstreamMessageState()
    data class InParcel(val parcelId: String) : InFlight()
    data class Sent(val parcelId: String, val courier: String) : UpstreamMessageState()

    /**
     * Reads and writes a state as an object whose "state" names the kind, e.g.
     * {"state":"in_parcel","parcel_id":"x#2"}.
     */
    class Adapter {
        @ToJson
        fun toJson(state: UpstreamMessageState): Map<String, Any?> = when (state) {
            is Pending -> mapOf("state" to "pending", "attempt" to state.attempt)
            is Failed -> mapOf("state" to "failed", "reason" to state.reason)
            is InParcel -> mapOf("state" to "in_parcel", "parcel_id" to state.parcelId)
            is Sent -> mapOf("state" to "sent", "parcel_id" to state.parcelId, "courier" to state.courier)
        }

        @FromJson
        fun fromJson(json: Map<String, Any?>): UpstreamMessageState = when (json["state"]) {
            "pending" -> Pending((json["attempt"] as Number).toInt())
            "failed" -> Failed(json["reason"] as String?)
            "in_parcel" -> InParcel(json["parcel_id"] as String)
            "sent" -> Sent(json["parcel_id"] as String, json["courier"] as String)
            else -> throw JsonDataException("Unknown upstream message state ${json["state"]}")
        }
    }
}
