package app.messaging2

import app.core.RandomUtils
import co.brimevio.plus.messaging.UpstreamMessage
import io.reactivex.Completable

/**
 * A base class for upstream messages with a random 15 character message id
 */
abstract class AbstractUpstreamMessage(typeId: Int): UpstreamMessage(typeId, RandomUtils.randomString(15)) {
    /**
     * Each subclass supplies the work to run for this message.
     */
    abstract fun createCompletable(): Completable
}
