/*
 * Exposes registration state in three forms: a stream, a single snapshot and a synchronous current
 * value. Token fetching and topic changes are offered alongside it as Rx types.
 */
package app.messaging2

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds registration state, counters and stats, and subscribes to and unsubscribes from topics.
 */
interface MessagingStore {

    fun observeParcels(): Observable<RegistrationState>

    fun subscribeTopic(topic: String): Completable

    fun unsubscribeTopic(topic: String): Completable

    fun getParcel(): Single<RegistrationState>

    fun getCurrentParcel(): RegistrationState

    /**
     * Both return string-keyed maps, the same shape that DataProvider emits.
     */
    fun getCounters(): Single<Map<String, Any?>>
    fun getStats(): Single<Map<String, Any?>>

    fun flush()

    fun cleanUp()

    fun fetchToken(context: Context): Single<String>

    fun getId() : String
}
