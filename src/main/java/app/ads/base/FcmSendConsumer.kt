/*
 * Sends a prepared RemoteMessage through Firebase Messaging when invoked as a Consumer of a
 * subscription's Disposable, which it ignores.
 */
package app.ads.base

import app.log.Logger
import co.brimevio.plus.fcm.FirebaseNotInitializedException
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FcmSendConsumer(private val fcmMessaging: FcmMessaging,
                      private val message: RemoteMessage) : Consumer<Disposable> {
    @Throws(FirebaseNotInitializedException::class)
    override fun accept(t: Disposable) {
        // Try to get messaging instance from our service manager (requires firebase to be initialized)
        val firebaseMessaging = fcmMessaging.fcmServiceManager.firebaseMessaging()

        // A null instance only logs and skips sending, so the message is dropped without an error;
        // in the other branch the log is written before send, so it records an attempt, not a
        // delivery.
        when (firebaseMessaging) {
            null -> Logger.instance.debugWithTags("Messaging", tag = "FCM",
                    message = "FcmMessaging is not available. Will not send the message",
                    tagPairs = *arrayOf("messageId" to message.messageId))
            else -> {
                Logger.instance.debugWithTags("Messaging", tag = "FCM",
                    message = "Remote Message Sent", tagPairs = *arrayOf("messageId" to message.messageId))
                firebaseMessaging.send(message)
            }
        }

    }
}
