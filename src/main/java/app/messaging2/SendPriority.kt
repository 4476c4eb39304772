package app.messaging2

import com.squareup.moshi.Json

/**
 * Priority with which an upstream message is sent
 */
enum class SendPriority {
    /**
     * The JSON names are lowercase, so renaming a constant does not change its serialized form.
     */
    @Json(name = "whenever")
    WHENEVER,
    @Json(name = "buffer")
    BUFFER,
    @Json(name = "late")
    LATE,
    @Json(name = "soon")
    SOON,
    @Json(name = "immediate")
    IMMEDIATE
}
