/*
 * Maps each courier store to its registration state by calling getParcel, after writing a trace
 * line with the courier id; revalidateCouriers uses it in flatMapSingle.
 */
package app.messaging

import app.log.Logger
import app.messaging2.MessagingStore
import app.messaging2.RegistrationState
import io.reactivex.Single
import io.reactivex.functions.Function

object CourierStateMapper : Function<MessagingStore, Single<RegistrationState>> {
    override fun apply(store: MessagingStore): Single<RegistrationState> {
        Logger.main.trace("Registration", "Revalidating ${store.getId()} state")
        return store.getParcel()
    }

}
