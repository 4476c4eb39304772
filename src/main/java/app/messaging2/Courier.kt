package app.messaging2

/**
 * A push service the client registers with; its id and state are the store's id and current
 * state.
 */
interface Courier : MessagingStore {
    fun courierId(): String = getId()

    /**
     * A courier in the UNAVAILABLE state is left out by CourierManager.selectCourier.
     */
    fun registrationState(): RegistrationState = getCurrentParcel()
}
