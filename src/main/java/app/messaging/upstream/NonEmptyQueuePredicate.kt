/*
 * Passes StampedParcel elements whose queue has at least one entry; any other type throws on the
 * cast.
 */
package app.messaging.upstream

import io.reactivex.functions.Predicate

internal object NonEmptyQueuePredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as StampedParcel).queue.isNotEmpty()
    }

}
