/*
 * Passes only upstream signals whose send priority is SOON.
 */
package app.messaging2

import app.messaging2.UpstreamMessenger.UpstreamSignal
import io.reactivex.functions.Predicate

val SoonPriorityFilter = Predicate<UpstreamSignal> { it.priority == SendPriority.SOON }
