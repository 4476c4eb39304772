package app.messaging2

import io.reactivex.functions.Consumer

/**
 * Keys already in extraFields are overwritten by the incoming values.
 */
class ExtrasMerger(private val target: DataParcel<*>) : Consumer<Map<String, Any?>> {
    override fun accept(t: Map<String, Any?>) {
        // Does nothing when the parcel has no extra fields map.
        target.extraFields?.putAll(t)
    }
}
