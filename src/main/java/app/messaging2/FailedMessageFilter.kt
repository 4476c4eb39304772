/*
 * Passes only stored messages currently in the Failed upstream state.
 */
package app.messaging2

import co.brimevio.plus.messaging.UpstreamMessageState
import io.reactivex.functions.Predicate

val FailedMessageFilter = Predicate<StoredUpstreamMessage> { it.state is UpstreamMessageState.Failed }
