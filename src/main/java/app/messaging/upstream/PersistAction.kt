package app.messaging.upstream

import app.messaging2.StoredUpstreamMessage

/**
 * Here SendResult names PersistAction, which is a different type from the
 * ParcelDispatcher.SendResult used by ParcelSender.
 */
typealias SendResult = PersistAction

/**
 * A change for the message store to write to its preferences: save a message or remove an id.
 */
sealed class PersistAction {
    class StoredMessageResult(val storedMessage: StoredUpstreamMessage) : PersistAction()
    class MessageIdResult(val messageId: String) : PersistAction()
}
