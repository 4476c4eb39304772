package app.messaging

import app.ads.adid.AdIdFetcher
import app.ads.adid.EmptyOnErrorFunction
import app.log.Logger
import app.messaging2.Courier
import app.messaging2.SendPriority
import co.brimevio.plus.messages.upstream.RegistrationMessage
import co.brimevio.plus.messaging.NoAvailableCourierException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * The steps of RegistrationService.register: the couriers are collected, the selected one's token
 * is fetched and the registration message is sent at once, without waiting for registration.
 */
object CourierMessageMapper : Function<Courier?, Courier> {
    /**
     * A null courier fails the chain with NoAvailableCourierException rather than continuing with
     * no courier.
     */
    override fun apply(courier: Courier?): Courier = courier ?: throw NoAvailableCourierException()
}

/**
 * Each call returns a new empty list, so every collect starts from its own list.
 */
object RegistrationSeedSupplier : Callable<MutableList<Courier>> {
    override fun call(): MutableList<Courier> = mutableListOf()
}

object RegistrationCollector : BiConsumer<MutableList<Courier>, Courier> {
    override fun accept(couriers: MutableList<Courier>, courier: Courier) {
        couriers.add(courier)
    }
}

class CourierRegistrationAttempt(private val service: RegistrationService) :
        Function<MutableList<Courier>, SingleSource<RegistrationMessage>> {
    override fun apply(couriers: MutableList<Courier>): SingleSource<RegistrationMessage> {
        // first() throws on an empty list, so at least one courier must have been collected. Only
        // this first courier's token is fetched.
        val receiver = couriers.first()
        // A failing ad id lookup is replaced by EmptyOnErrorFunction's result instead of failing
        // the registration.
        val adId = Single.fromCallable(AdIdFetcher(service.context)).onErrorResumeNext(EmptyOnErrorFunction)
        return receiver.fetchToken(service.context).zipWith(adId, BiFunction<String, String, RegistrationMessage> { token, advertisingId ->
            val screen = service.deviceInfo.getScreenSize()
            val device = mutableMapOf<String, Any>("app_id" to service.context.packageName,
                    "screen_width" to screen.x, "screen_height" to screen.y)
            // app_version_code is left out of the map when the version code is null.
            service.applicationInfoHelper.getApplicationVersionCode()?.let { device["app_version_code"] = it }
            device["ad_id"] = advertisingId
            // Every collected courier's id is listed, but the token comes from the first courier
            // only.
            RegistrationMessage(couriers.map { it.courierId() }, token, device)
        }).doOnSuccess {
            // The message is sent at IMMEDIATE priority and unbuffered. Sending is a side effect,
            // so the Single still emits the message.
            service.postOffice.prepareAndSend(it, SendPriority.IMMEDIATE, isBuffered = false)
        }
    }
}

/**
 * Logs the couriers that registration now goes through.
 */
class CourierUpdateTask(private val service: RegistrationService) : Callable<Unit> {
    override fun call() {
        // Both ids are null when no courier is available.
        Logger.main.debug("Registration", "Couriers revalidated",
                "Send" to service.courierLounge.outboundCourier?.courierId(),
                "Receive" to service.courierLounge.getReceiveCourier()?.courierId())
    }
}
