package co.brimevio.plus

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The SDK's life events; a late subscriber still gets the last value.
 */
class BrimevioLifecycle {
    /**
     * Starts empty, so subscribers see nothing until the first value is accepted.
     */
    val initializationCompleteRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * True once the server has accepted this client's registration.
     */
    val registrationState: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * True once the device has booted; the modules that lose their alarms and geofences on a
     * reboot set them again.
     */
    val bootCompletedRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
}
