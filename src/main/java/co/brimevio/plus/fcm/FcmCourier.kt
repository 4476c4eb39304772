package co.brimevio.plus.fcm

import android.content.Context
import app.ads.base.ErrorRethrower
import app.ads.base.FcmConfig
import app.ads.base.FcmMessaging
import app.ads.base.FcmSendConsumer
import app.ads.base.FcmServiceManager
import app.ads.base.FcmTokenStore
import app.ads.base.MessageIdFilter
import app.debug.command.MoshiProvider
import app.messaging.upstream.RawDownstreamMessage
import app.messaging2.MessageRequest
import app.messaging2.OutboundCourier
import app.messaging2.RegistrationState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The courier through Firebase Cloud Messaging: parcels go upstream as one message each, downstream
 * messages come in through the app's messaging service, and topics are Firebase topics.
 */
class FcmCourier(
    private val fcmServiceManager: FcmServiceManager,
    private val fcmMessaging: FcmMessaging,
    private val fcmTokenStore: FcmTokenStore,
    private val fcmConfig: FcmConfig,
    moshi: MoshiProvider
) : OutboundCourier {

    override fun getId() = "fcm"

    override fun getRetryCount() = 0

    /**
     * Unavailable without Firebase; registered with Firebase once it gave a token.
     */
    override fun getCurrentParcel(): RegistrationState = when {
        fcmServiceManager.firebaseMessaging() == null -> RegistrationState.UNAVAILABLE
        fcmTokenStore.storedToken() == null -> RegistrationState.NOT_REGISTERED
        else -> RegistrationState.REGISTRATION_SYNCED
    }

    override fun getParcel(): Single<RegistrationState> = Single.fromCallable { getCurrentParcel() }

    override fun observeParcels(): Observable<RegistrationState> = getParcel().toObservable()

    override fun getCounters(): Single<Map<String, Any?>> = Single.just(emptyMap())

    override fun getStats(): Single<Map<String, Any?>> = Single.just(emptyMap())

    override fun flush() {
    }

    override fun cleanUp() {
    }

    override fun fetchToken(context: Context): Single<String> = fcmTokenStore.fetchToken()

    /**
     * Subscribes the topic.
     */
    override fun subscribeTopic(topic: String): Completable = topicTask { it.subscribeToTopic(topic) }

    /**
     * Unsubscribes the topic.
     */
    override fun unsubscribeTopic(topic: String): Completable = topicTask { it.unsubscribeFromTopic(topic) }

    private fun topicTask(call: (FirebaseMessaging) -> Task<Void>): Completable = Completable.create { emitter ->
        val messaging = fcmServiceManager.firebaseMessaging()
        if (messaging == null) {
            emitter.tryOnError(FirebaseNotInitializedException())
            return@create
        }
        call(messaging).addOnSuccessListener { emitter.onComplete() }.addOnFailureListener { emitter.tryOnError(it) }
    }

    /**
     * Sends the parcel as one upstream message, which lives no longer than its shortest-lived
     * message; completes on its ack and fails with its send error.
     */
    override fun send(request: MessageRequest): Completable {
        val message = RemoteMessage.Builder("${fcmConfig.senderId}@fcm.googleapis.com")
                .setMessageId(request.id)
                .addData("parcel", fcmMessaging.parcelAdapter.toJson(request))
                .apply { request.messages.mapNotNull { it.threshold?.seconds }.minOrNull()?.let { setTtl(it.toInt()) } }
                .build()
        return fcmMessaging.messageEvents
                .filter(MessageIdFilter(message))
                .doOnSubscribe(FcmSendConsumer(fcmMessaging, message))
                .doOnNext(ErrorRethrower)
                .firstElement()
                .ignoreElement()
    }

    /**
     * Hands a downstream message to the post office: its id, its type and its data parsed from JSON.
     */
    fun receive(message: RemoteMessage) {
        val data = message.data
        val rawData = fcmMessaging.anyAdapter.fromJson(data.getValue("data"))!!
        fcmMessaging.postOffice.dispatch(RawDownstreamMessage(data.getValue("message_id"), data.getValue("type").toInt(), rawData))
    }
}
