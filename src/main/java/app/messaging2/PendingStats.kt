/*
 * Mutable totals filled by PendingStatsAccumulator: summed attempts and whether a BUFFER message
 * appeared.
 */
package app.messaging2

class PendingStats(
    var total: Int,
    var hasBuffer: Boolean
)
