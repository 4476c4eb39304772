/*
 * Rebuilds the in-memory pending queue from messages persisted in the store's SharedPreferences,
 * where each key is a message id and each value is its JSON. Each entry that parses becomes a
 * StoredUpstreamMessage and counts one attempt for its type. It is then added to pendingMessages
 * and to alwaysPersistIds. Ids whose JSON cannot be parsed are pushed to persistRelay. The result
 * is the highest priority to schedule with, or null when there is nothing to schedule.
 */
package app.messaging.upstream

import app.log.Logger
import app.messaging2.MessageStore
import app.messaging2.SendPriority
import app.messaging2.StoredUpstreamMessage
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.concurrent.Callable

internal class PendingMessageRestorer(private val messageStore: MessageStore) : Callable<SendPriority?> {
    override fun call(): SendPriority? {
        val sharedPrefs = messageStore.prefs

        // Detected pending messages
        val pendingMessages = sharedPrefs.all.keys

        // Detected messages that could not be parsed
        val malformedMessages = mutableListOf<String>()

        // With no stored keys nothing is touched and the method returns null.
        if (pendingMessages.size > 0) {
            // Recovered stored messages
            val recoveredMessages = pendingMessages
                    .mapNotNull { messageId ->
                        val persistedData = sharedPrefs.getString(messageId, "")
                        // A missing or blank value is dropped silently and is not counted as
                        // malformed.
                        persistedData?.takeIf { it.isNotBlank() }?.let { messageData ->
                            // Catch parsing failures
                            val recoveredParcel = try{
                                    messageStore.persistedMessageAdapter.value.fromJson(messageData)
                                } catch (e: Exception) {
                                    // Only IOException and JsonDataException mark an entry
                                    // malformed. Any other exception escapes and aborts the whole
                                    // restore before anything is added to the store.
                                    when (e) {
                                        is IOException, is JsonDataException -> {
                                            Logger.warnWithThrowable("Messaging",
                                                    "Unable to recover persisted upstream message", e,
                                                    "Message Data" to messageData)
                                            malformedMessages.add(messageId)
                                            null
                                        }
                                        else -> throw e
                                    }
                                }
                            recoveredParcel?.let {
                                val message = RestoredUpstreamMessage(
                                    it.messageType,
                                    it.messageId,
                                    it.messageTime,
                                    it.data
                                )
                                // Priority, time, attempts, expiry and the send flags are copied
                                // from the persisted record, so a restored message keeps its
                                // earlier attempt count.
                                StoredUpstreamMessage(
                                    messageStore,
                                    message.messageId,
                                    message,
                                    it.priority,
                                    true,
                                    it.time,
                                    it.attempts,
                                    it.expiryTime,
                                    it.mustSendApp,
                                    it.sendOnCpc
                                ).also { messageStore.incrementAttempts(message.messageType) }
                            }
                        }
                    }.toList()

            // Both collections receive the same restored messages, in key iteration order.
            messageStore.pendingMessages.addAll(recoveredMessages)
            messageStore.alwaysPersistIds.addAll(recoveredMessages.map { it.messageId })

            // The fold starts at WHENEVER and keeps whichever priority is greater by
            // SendPriority's ordering. An empty list therefore yields WHENEVER.
            val maxPendingPriority = recoveredMessages
                    .map { it.sendPriority }
                    .fold(SendPriority.WHENEVER) { totalPriority, msgPriority ->
                    if (msgPriority > totalPriority) msgPriority else totalPriority
                }


            Logger.debug("Messaging",
                    "Restored ${pendingMessages.size} pending outbound message, will schedule with priority $maxPendingPriority",
                    "Message Types" to recoveredMessages
                            .groupBy { msg -> msg.message.messageType }
                            .mapValues { it.value.size })

            // These pushes run after the restored messages have been added. Each carries only the
            // id of an entry that failed to parse.
            for (id in malformedMessages) {
                messageStore.persistRelay.accept(PersistAction.MessageIdResult(id))
            }
            // Null is returned only when every key was malformed. For example, 3 keys with 3
            // malformed returns null, while 3 keys with 1 malformed returns the fold result.
            if (malformedMessages.size != pendingMessages.size) {
                return maxPendingPriority
            }
        }
        return null
    }
}
