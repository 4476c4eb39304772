package app.messaging

import app.log.Logger
import app.messaging2.Courier
import app.messaging2.SendPriority
import co.brimevio.plus.messages.upstream.RegistrationMessage
import co.brimevio.plus.messaging.NoAvailableCourierException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * The steps of RegistrationService.register: the couriers are collected, the selected one's token
 * is fetched and the registration message is sent at once, without waiting for registration.
 */
object CourierMessageMapper : Function<Courier?, Courier> {
    override fun apply(courier: Courier?): Courier = courier ?: throw NoAvailableCourierException()
}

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
        val receiver = couriers.first()
        return receiver.fetchToken(service.context).map { token ->
            val screen = service.deviceInfo.getScreenSize()
            RegistrationMessage(couriers.map { it.courierId() }, token, service.context.packageName,
                    service.applicationInfoHelper.getApplicationVersionCode(), screen.x, screen.y)
        }.doOnSuccess {
            service.postOffice.send(it, SendPriority.IMMEDIATE, isBuffered = false)
        }
    }
}

/**
 * Logs the couriers that registration now goes through.
 */
class CourierUpdateTask(private val service: RegistrationService) : Callable<Unit> {
    override fun call() {
        Logger.main.debug("Registration", "Couriers revalidated",
                "Send" to service.courierLounge.outboundCourier?.courierId(),
                "Receive" to service.courierLounge.getReceiveCourier()?.courierId())
    }
}
