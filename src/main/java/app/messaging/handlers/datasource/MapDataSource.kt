/*
 * Serves a fixed map as data, emitting it once through a Single.
 */
package app.messaging.handlers.datasource

import app.messaging2.DataProvider
import io.reactivex.Single

class MapDataSource(val data: Map<String, Any>): DataProvider() {
    override fun getData(): Single<Map<String, Any?>> = Single.just(data)
}
