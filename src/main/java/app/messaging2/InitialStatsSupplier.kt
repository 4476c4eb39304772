/*
 * Builds a new zeroed PendingStats, with no buffer seen, on each call.
 */
package app.messaging2

import java.util.concurrent.Callable

val InitialStatsSupplier = Callable { PendingStats(0, false) }
