package co.brimevio.plus.messaging

import app.core.TimeSpan
import app.messaging2.SendPriority

/**
 * A stored upstream message as it is kept in the preferences. Some names do not tell what they
 * hold: [time] is the message JSON length, [attempts] the source tag, [expiryTime] the time to
 * live, [mustSendApp] the state and [sendOnCpc] the attempts per courier.
 */
class PersistedUpstreamMessageWrapper(
    val messageType: Int,
    val messageId: String,
    val priority: SendPriority,
    val data: Any?,
    val time: Int,
    val attempts: String?,
    val expiryTime: TimeSpan?,
    val mustSendApp: UpstreamMessageState,
    val sendOnCpc: Map<String, Int>?,
    val messageTime: TimeSpan
)
