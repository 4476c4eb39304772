package app.messaging

import app.log.Logger
import app.messaging2.MessagingStore
import io.reactivex.functions.Function

/**
 * Logs each courier at trace level and maps it to its parcel.
 */
object CourierStateMapper : Function<MessagingStore, Any> {
    override fun apply(store: MessagingStore): Any {
        Logger.main.trace("Registration", "Revalidating ${store.getId()} state")
        return store.getParcel()
    }

}
