/*
 * Passes only upstream signals whose send priority is IMMEDIATE.
 */
package app.messaging2

import app.messaging2.UpstreamMessenger.UpstreamSignal
import io.reactivex.functions.Predicate

val ImmediatePriorityFilter = Predicate<UpstreamSignal> { it.priority == SendPriority.IMMEDIATE }
