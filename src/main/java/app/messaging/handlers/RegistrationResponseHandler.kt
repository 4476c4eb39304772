/*
 * Applies the answer to a registration request. A success needs a receive courier. With one, it
 * stores any new token, marks the manager registered, pushes true to the lifecycle's registration
 * state and cleans up the courier. Without one, nothing changes and only a wtf log is written. An
 * error answer is only logged.
 */
package app.messaging.handlers

import app.log.Logger
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage

internal class RegistrationResponseHandler(
    private val dependencies: HandlerDependencies
): (RegistrationResponseMessage) -> Unit {
    override fun invoke(message: RegistrationResponseMessage) {
        val registrationManager = dependencies.registrationManager

        when(message.status) {
            RegistrationResponseMessage.Status.SUCCESS -> {
                val token = message.token
                val courier = registrationManager.courierLounge.getReceiveCourier()

                when {
                    courier == null -> Logger.main.wtf("Registration", "Registration successful, but no receiver courier is available.")
                    else -> {
                        // A null token keeps whatever token is already stored.
                        if (token != null)
                            registrationManager.userCredentials.token = token

                        registrationManager.isRegistered = true
                        registrationManager.brimevioLifecycle.registrationState.accept(true)
                        Logger.main.info("Registration", "Registration successful")
                        courier.cleanUp()
                    }
                }
            }
            RegistrationResponseMessage.Status.ERROR -> {
                // A missing error text is logged as an empty string.
                val error = message.error ?: ""
                Logger.main.warn("Registration", "Registration failed response received", "Error" to error)
            }
        }
    }
}
