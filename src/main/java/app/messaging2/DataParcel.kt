/*
 * Serializes an upstream message through a Moshi adapter and appends extra fields gathered from
 * data providers. createCompletable resets extraFields and hands each provider's map, produced on
 * the computation scheduler, to ExtrasMerger along with this parcel. writeJson then adds whatever
 * extraFields holds, so extras appear only if collection ran first.
 */
package app.messaging2

import app.log.Logger
import app.factory.AppSchedulers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable

abstract class DataParcel<T>(
        typeId: Int,
        @Transient val adapterProvider: (Moshi) -> JsonAdapter<T>,
        @Transient val sources: List<DataProvider>? = null
) : AbstractUpstreamMessage(typeId) {
    @Suppress("UNCHECKED_CAST")
    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // Assumes the adapter yields a JSON object map.
        val messageObj = adapterProvider(moshi).toJsonValue(this as T)
                as MutableMap<String, Any?>
        // Extras are put after the adapter's fields, so a key present in both takes the extra
        // value.
        moshi.adapter(Any::class.java).toJson(writer, messageObj.apply {
            extraFields?.let {
                putAll(it)
            }
        })
    }

    // Extra fields collected from the data providers, added to the serialized message
    @Transient
    var extraFields: MutableMap<String, Any?>? = null
    override fun createCompletable(): Completable {
        return if (sources == null) {
            Completable.complete()
        } else {
            extraFields = mutableMapOf()
            Observable.merge(sources.map { dataProvider ->
                try {
                    // A synchronous throw from getData becomes an empty map, so one provider
                    // cannot fail the whole merge.
                    dataProvider.getData()
                            .subscribeOn(AppSchedulers.computationScheduler)
                            .toObservable()
                            .doOnError(ErrorLogger)
                            .onErrorReturn(EmptyMapOnError)
                } catch (e: Exception) {
                    Logger.e("Messaging", e)
                    Observable.just(mapOf<String, Any?>())
                }
            })
                    .subscribeOn(AppSchedulers.computationScheduler)
                    .doOnNext(ExtrasMerger(this))
                    .ignoreElements()
        }
    }
}
