package app.messaging2

import app.debug.command.BrimevioConfig
import co.brimevio.plus.messaging.NoAvailableCourierException
import app.messaging.AppManifest

/**
 * Keeps the registered couriers by id and picks one of them for both sending and receiving.
 */
class CourierManager(
        private val config: BrimevioConfig,
        private val manifest: AppManifest
) {

    private val courierNames = listOf("fcm", "hms")
    private val outboundCouriers = mutableMapOf<String, OutboundCourier>()
    /**
     * Keyed by courierId, so registering a second courier with the same id replaces the first.
     */
    private val couriers = mutableMapOf<String, Courier>()

    /**
     * Returns a snapshot copy, so callers iterating it are unaffected by later registrations.
     */
    fun getCouriers(): List<Courier> {
        return couriers.values.toList()
    }

    /**
     * Adds a courier under its id; an outbound one also sends parcels.
     */
    fun register(courier: Courier) {
        couriers[courier.courierId()] = courier
        if (courier is OutboundCourier) outboundCouriers[courier.courierId()] = courier
    }

    fun getPreferredCourierName(): String {
        // An empty or blank stored preference falls back to the manifest default.
        val defaultName = manifest.defaultCourier
        // Example: a stored "hms" gives "hms", while a stored "" or "  " gives
        // manifest.defaultCourier, which is "fcm" unless the manifest sets it.
        return config.getString("preferred_courier", "")
                .let { if (it.isNotBlank()) it else defaultName }
    }

    /**
     * Returns null when every courier is unavailable; with one candidate it is used regardless of
     * preference; otherwise the preferred courier wins if available, else the first one.
     */
    fun selectCourier(): Courier? {
        // Example: with fcm UNAVAILABLE and hms available, hms is returned even when fcm is
        // preferred.
        val availableCouriers = getCouriers()
                .filter { it.registrationState() != RegistrationState.UNAVAILABLE }
        return if (availableCouriers.isEmpty()) {
            null
        } else if (availableCouriers.size == 1) {
            availableCouriers[0]
        } else {
            val couriersIds = availableCouriers.map { it.courierId() }
            if (couriersIds.contains(getPreferredCourierName())) {
                couriers[getPreferredCourierName()]
                        ?: throw NoAvailableCourierException()
            } else {
                // mutableMapOf keeps insertion order, so this is the earliest-registered available
                // courier.
                availableCouriers[0]
            }
        }
    }

    fun getOutboundCourier(): OutboundCourier? {
        // This is null both when no courier is available and when the selected one cannot send. No
        // other outbound courier is tried.
        return selectCourier() as? OutboundCourier
    }

    val outboundCourier: OutboundCourier?
        @JvmName("outboundCourier") get() = getOutboundCourier()

    /**
     * Downstream messages arrive through the selected courier.
     */
    fun getReceiveCourier(): Courier? = selectCourier()

    fun setPreferredCourier(courier: String) {
        // Names other than "fcm" and "hms" are ignored silently.
        if (courier in courierNames) {
            config.putString("preferred_courier", courier)
        }
    }

}
