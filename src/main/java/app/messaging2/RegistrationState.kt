/*
 * Registration states serialized by Moshi under the given names; both syncing states drop the
 * REGISTRATION_ prefix in JSON.
 */
package app.messaging2

import com.squareup.moshi.Json

enum class RegistrationState {
    @Json(name = "UNAVAILABLE")
    UNAVAILABLE,
    @Json(name = "NOT_REGISTERED")
    NOT_REGISTERED,
    @Json(name = "NEW_REGISTRATION")
    NEW_REGISTRATION,
    @Json(name = "SYNCING")
    REGISTRATION_SYNCING,
    @Json(name = "SYNCED")
    REGISTRATION_SYNCED
}
