/*
 * Base for sources of extra message fields; getData may throw ComponentNotAvailableException.
 */
package app.messaging2

import co.brimevio.plus.internal.ComponentNotAvailableException
import io.reactivex.Single

abstract class DataProvider {
    @Throws(ComponentNotAvailableException::class)
    abstract fun getData(): Single<Map<String, Any?>>
}
