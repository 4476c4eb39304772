/*
 * Yields true only when a BUFFER message was counted and total is at least threshold; hasBuffer
 * false always gives false.
 */
package app.messaging2

import io.reactivex.functions.Function

class ThresholdFilter(val threshold: Int): Function<PendingStats, Boolean> {
    override fun apply(it: PendingStats): Boolean {
        return it.hasBuffer && (it.total >= threshold)
    }
}
