package co.brimevio.plus.fcm

import app.ads.base.FcmTokenUpdateAction
import app.ads.base.ParcelSendFailAction
import app.ads.base.ParcelSentAction
import app.ads.courier.CourierComponent
import app.debug.command.ComponentLocator
import co.brimevio.plus.internal.ComponentNotAvailableException
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.util.executeTask

/**
 * The app's messaging service: Firebase hands it downstream messages, the acks and send errors of
 * upstream parcels and new tokens, which the FCM module handles on the SDK's computation thread.
 */
class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) = withFcm { it.fcmCourier.receive(message) }

    override fun onMessageSent(messageId: String) = withFcm { ParcelSentAction(it.dispatcher, messageId)() }

    override fun onSendError(messageId: String, exception: Exception) =
            withFcm { ParcelSendFailAction(it.dispatcher, messageId, exception)() }

    override fun onNewToken(token: String) = withFcm { FcmTokenUpdateAction(it.dispatcher)() }

    private fun withFcm(action: (CourierComponent) -> Unit) {
        val fcm = ComponentLocator.getComponent(CourierComponent::class.java)
                ?: throw ComponentNotAvailableException("fcm")
        executeTask { action(fcm) }
    }
}
