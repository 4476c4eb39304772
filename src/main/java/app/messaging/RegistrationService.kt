/*
 * Registers the device through the selected courier and refreshes the state of all couriers, each
 * as a Completable running on the cpu scheduler. register fails at once when no courier is
 * available, otherwise defers its work until subscription; revalidateCouriers asks every courier
 * for its state and then runs CourierUpdateTask. The registered flag lives in app storage instead
 * of a field.
 */
package app.messaging

import android.content.Context
import android.util.Log
import app.core.AppInfo
import app.core.DeviceId
import app.core.AppState as BrimevioStorage
import app.core.ScreenSizeProvider
import app.debug.command.BrimevioConfig
import app.injection.DeviceState
import app.log.Logger
import app.messaging2.CourierManager
import app.messaging2.RegistrationState
import app.messaging2.UpstreamMessenger
import app.factory.AppSchedulers
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.messaging.NoAvailableCourierException
import io.reactivex.Completable
import io.reactivex.Observable

class RegistrationService(
    internal val context: Context,
    internal val postOffice: UpstreamMessenger,
    internal val deviceInfo: ScreenSizeProvider,
    private val deviceId: DeviceId,
    val brimevioLifecycle: BrimevioLifecycle,
    private val brimevioConfig: BrimevioConfig,
    private val topicManager: TopicManager,
    private val taskScheduler: DeviceState,
    internal val applicationInfoHelper: AppInfo,
    val courierLounge: CourierManager,
    val userCredentials: UserCredentials,
    brimevioStorage: BrimevioStorage) {

    /**
     * Stored under key client_registered with default false; isRegistered reads and writes through
     * this delegate.
     */
    private val registeredPreference = brimevioStorage.storedBoolean("client_registered", false)
    var isRegistered by registeredPreference

    /**
     * The courier check runs eagerly when register is called, so with no courier both logs are
     * written and the error Completable comes back before anyone subscribes.
     */
    fun register(registrationCause: String): Completable {
        courierLounge.selectCourier() ?: run {
            Logger.main.error("Registration", "Not receive courier exists. Ignoring registration")
            Log.e("Brimevio", "No available send/receive services found. Check logs for details.")

            return Completable.error(NoAvailableCourierException())
        }

        // defer rebuilds the chain for each subscriber and calls selectCourier again, so
        // registration uses the courier chosen at that moment; it is mapped to a message, folded
        // into one seed value, passed to CourierRegistrationAttempt, and the result is dropped by
        // ignoreElement.
        return Completable.defer {
            Logger.main.debug("Registration", "Performing registration", "cause" to registrationCause)
            Observable.just(courierLounge.selectCourier())
                    .map(CourierMessageMapper)
                    .collect(RegistrationSeedSupplier, RegistrationCollector)
                    .flatMap(CourierRegistrationAttempt(this))
                    .subscribeOn(AppSchedulers.cpu)
                    .observeOn(AppSchedulers.cpu)
                    .ignoreElement()
        }
    }

    /**
     * Logs all courier ids joined by commas, e.g. "a,b" for two couriers with ids a and b.
     */
    fun revalidateCouriers(): Completable {

        Logger.main.debug("Registration", "Revalidate all couriers state",
                "Available" to courierLounge.getCouriers().joinToString(",", transform = CourierNameExtractor))

        // flatMapSingle may emit states in completion order, not courier order.
        return Observable.fromIterable(courierLounge.getCouriers())
                .flatMapSingle(CourierStateMapper)
                .startWith(Observable.just(RegistrationState.UNAVAILABLE))
                .subscribeOn(AppSchedulers.cpu)
                .observeOn(AppSchedulers.cpu)
                .toList()
                .flatMapCompletable { updateSendAndReceiveCouriers(it) }
    }

    /**
     * Runs CourierUpdateTask with this service on subscription; an exception it throws becomes the
     * Completable's error.
     */
    private fun updateSendAndReceiveCouriers(couriers: List<Any>): Completable =
            Completable.fromCallable(CourierUpdateTask(this))

}
