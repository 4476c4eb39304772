package co.brimevio.plus.messages.downstream

import app.messaging2.TypedAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * The server's reply to a registration request
 *
 * @param status Whether the registration succeeded
 * @param token The token the server gave the device, if any
 * @param error Why the registration failed, if it did
 */
data class RegistrationResponseMessage(
        @Json(name = "status") val status: Status,
        @Json(name = "token") val token: String?,
        @Json(name = "error") val error: String?
) {
    companion object : TypedAdapter<RegistrationResponseMessage>(20, ::RegistrationResponseMessageJsonAdapter)

    enum class Status {
        SUCCESS,
        ERROR;

        /**
         * Reads and writes a status as its lower-case name, "success" or "error".
         */
        class Adapter {
            @ToJson
            fun toJson(status: Status): String = status.name.lowercase(Locale.ROOT)

            @FromJson
            fun fromJson(name: String): Status = valueOf(name.uppercase(Locale.ROOT))
        }
    }
}
