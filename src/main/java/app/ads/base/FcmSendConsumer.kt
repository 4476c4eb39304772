package app.ads.base

import app.log.Logger
import co.brimevio.plus.fcm.FirebaseNotInitializedException
import g.g.c.p.x
import j.a.w.b
import j.a.y.d_2

class FcmSendConsumer(private val fcmMessaging: FcmMessaging,
                      private val message: x) : d_2<b> {
    /**
     * Sends the message on subscription.
     */
    @Throws(FirebaseNotInitializedException::class)
    override fun d(t: b) {
        // Try to get messaging instance from our service manager (requires firebase to be initialized)
        val firebaseMessaging = fcmMessaging.fcmServiceManager.firebaseMessaging()

        // When Firebase is unavailable the message is dropped with only a debug log; nothing is
        // thrown here.
        when (firebaseMessaging) {
            null -> Logger.instance.debugWithTags("Messaging", tag = "FCM",
                    message = "FcmMessaging is not available. Will not send the message",
                    tagPairs = *arrayOf("messageId" to message.m()))
            else -> {
                Logger.instance.debugWithTags("Messaging", tag = "FCM",
                    message = "Remote Message Sent", tagPairs = *arrayOf("messageId" to message.m()))
                // Logged as sent before send is called.
                firebaseMessaging.send(message)
            }
        }

    }
}
