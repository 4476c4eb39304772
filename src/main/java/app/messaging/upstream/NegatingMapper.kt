/*
 * Maps each Boolean to its opposite; FailedMessageCheck uses it to turn "failed found" into
 * success.
 */
package app.messaging.upstream

import io.reactivex.functions.Function

internal object NegatingMapper : Function<Boolean, Boolean> {
    override fun apply(yes: Boolean): Boolean {
        return !yes
    }

}
