package app.messaging

import app.messaging2.CourierManager
import co.brimevio.plus.messaging.NoAvailableCourierException
import io.reactivex.Completable

/**
 * Subscribes and unsubscribes topics through the selected courier; with none the call fails.
 */
class TopicManager(private val courierManager: CourierManager) {

    /**
     * defer picks the courier when the Completable is subscribed, not when subscribe is called. A
     * courier registered in between is therefore used.
     */
    fun subscribe(topic: String, fromRegistration: Boolean): Completable = Completable.defer {
        val courier = courierManager.selectCourier() ?: return@defer Completable.error(NoAvailableCourierException())
        courier.subscribeTopic(topic).doOnComplete(TopicSubscribeLogger(topic))
    }

    /**
     * The courier is chosen the same way as in subscribe, once per subscription.
     */
    fun unsubscribe(topic: String, fromRegistration: Boolean): Completable = Completable.defer {
        val courier = courierManager.selectCourier() ?: return@defer Completable.error(NoAvailableCourierException())
        courier.unsubscribeTopic(topic).doOnComplete(TopicUnsubscribeAction(topic))
    }
}
