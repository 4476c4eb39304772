/*
 * Accepts every stored upstream message regardless of its state or content.
 */
package app.messaging2

import io.reactivex.functions.Predicate

val AlwaysTruePredicate = Predicate<StoredUpstreamMessage> { true }
