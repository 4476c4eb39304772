/*
 * Matches stored messages whose throttle, as resolved by the manager from the lower span, has
 * reached the upper span.
 */
package app.messaging2

import app.core.TimeSpan
import io.reactivex.functions.Predicate

class MaxPendingPredicate(val manager: UpstreamMessenger,
                          val lower: TimeSpan,
                          val upper: TimeSpan
) : Predicate<StoredUpstreamMessage> {
    override fun test(it: StoredUpstreamMessage): Boolean {
        return manager.resolveThrottle(lower, it) >= upper
    }
}
