package c.a.a.messages.mode

import com.squareup.moshi.Json

enum class CollectionMode {
    /**
     * The names given here are the serialized values, so renaming a constant keeps its JSON form.
     */
    @Json(name = "schedule")
    SCHEDULE,

    @Json(name = "immediate")
    IMMEDIATE
}
