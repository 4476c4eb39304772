/*
 * Passes only upstream signals whose send priority is LATE.
 */
package app.messaging2

import app.messaging2.UpstreamMessenger.UpstreamSignal
import io.reactivex.functions.Predicate

val LatePriorityFilter = Predicate<UpstreamSignal> { it.priority == SendPriority.LATE }
