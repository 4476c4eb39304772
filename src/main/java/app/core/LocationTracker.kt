/*
 * Wraps the fused location provider in RxJava streams, gated by a location permission check and
 * the manifest's locationCollectionEnabled flag. getLocationWithTimeout is the main path: it asks
 * isLocationAvailable, then getLastLocation, and when that yields nothing it calls
 * requestLocationUpdates and waits on locationRelay. The tracker registers itself as the
 * LocationCallback, so onLocationResult is where fresh fixes enter and get published to the relay.
 * The Task-based Play services calls are bridged to Maybe and Single through small listener
 * classes that forward success, absence or failure to the emitter.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.os.Process
import app.factory.AppSchedulers
import app.log.logger
import app.messaging.AppManifest
import com.jakewharton.rxrelay2.PublishRelay
import app.tasks.executeTask
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LocationTracker(
        private val context: Context,
        private val fusedLocationProviderClient: FusedLocationProviderClient,
        private val appManifest: AppManifest)
    : LocationCallback() {

    /**
     * Hot relay with no replay: a fix pushed before anyone subscribes is dropped, which is why the
     * subscription is taken right as the update is requested.
     */
    private var locationRelay : PublishRelay<Location> = PublishRelay.create<Location>()

    /**
     * Runs on the main looper passed in requestLocationUpdates; the work is handed to executeTask,
     * and a null result or one without lastLocation is ignored.
     */
    override fun onLocationResult(locationResult: LocationResult?) {
        executeTask {
            locationResult?.lastLocation?.let {
                logger.info("Location",
                        "New location received ${System.currentTimeMillis()}",
                        "Lat" to it.latitude, "Long" to it.longitude)
                locationRelay.accept(it)
            }
        }
    }

    /**
     * Returns empty without touching the provider when permission is missing or collection is
     * disabled; otherwise bridges the provider's last-location Task into a Maybe.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Maybe<Location> {
        if (!hasLocationPermission() || !appManifest.locationCollectionEnabled) {
            logger.trace("Location", "Location collection is either disabled or denied." +
                    " Ignoring...")
            return Maybe.empty()
        }

        return Maybe.create<Location> { emitter->
            fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener(LastLocationSuccessListener(emitter))
                    .addOnFailureListener(LastLocationFailureListener(emitter))
        }
    }

    private class LastLocationSuccessListener(private val emitter : MaybeEmitter<Location>) : OnSuccessListener<Location> {
        override fun onSuccess(location: Location?) {
            logger.trace("Location", "Last known location retrieved",
                    "Location" to location?.let { "${it.latitude} ${it.longitude}" },
                    "Time" to location?.time)
            // The provider may report no cached fix; that becomes an empty completion rather than
            // an error.
            if (location != null) emitter.onSuccess(location)
            else emitter.onComplete()
        }
    }

    private class LastLocationFailureListener(private val emitter : MaybeEmitter<Location>) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }

    /**
     * Emits the last known location if location is available on the device, otherwise requests a
     * single location update. Completes empty if nothing arrives within [timeout] or on error.
     */
    @SuppressLint("MissingPermission")
    fun getLocationWithTimeout(timeout: TimeSpan): Maybe<Location> {
        if (!hasLocationPermission() || !appManifest.locationCollectionEnabled) {
            logger.trace("Location", "Location collection is either disabled or denied." +
                    " Ignoring...")
            return Maybe.empty()
        }

        // Runs the availability check on the computation scheduler; when the device reports a
        // location available but the cached fix is null, this still completes empty and falls
        // through to a fresh request.
        val locationSingle = isLocationAvailable()
                .subscribeOn(AppSchedulers.computationScheduler)
                .observeOn(AppSchedulers.computationScheduler)
                .flatMapMaybe { isAvailable ->
                    if (isAvailable) getLastLocation()
                    else Maybe.empty<Location>()
                }

        // Deferred so updates are only requested when subscribed, that is only when the cached
        // path came up empty; firstElement takes the first fix and unsubscribes.
        val requestLocationSingle = Maybe.defer<Location> {
            requestLocationUpdates(timeout)
            locationRelay.firstElement()
        }

        // If there's a location available, return it immediately but if not request a new location
        return locationSingle.switchIfEmpty(requestLocationSingle)
                .timeout(timeout.millis, TimeUnit.MILLISECONDS,
                        AppSchedulers.computationScheduler, Maybe.empty())
                .doOnError(LocationErrorLogger.instance<Throwable>())
                .onErrorComplete()
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(timeout: TimeSpan) {
        logger.trace("Location", "Requesting location update")

        val locationRequest = LocationRequest().apply {

            // Set the desired interval for location updates
            setInterval(10000)

            // The fastest rate for active location updates
            fastestInterval = 2000

            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

            // One fix is enough: after the first delivery the provider stops the updates, matching
            // the single firstElement read.
            numUpdates = 1
        }

        // The request expires after the same span the caller waits, so with a 5000 ms timeout the
        // provider gives up at about the moment the Maybe falls back to empty.
        locationRequest.setExpirationDuration(timeout.millis)

        fusedLocationProviderClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
    }

    /**
     * Using google play location api, check if location is available on device at the moment.
     */
    @SuppressLint("MissingPermission")
    fun isLocationAvailable(): Single<Boolean> {
        // Disabled or unpermitted collection reports false instead of an error.
        if (!hasLocationPermission() || !appManifest.locationCollectionEnabled) {
            logger.trace("Location", "Location collection is either disabled or denied." +
                    " Ignoring...")
            return Single.just(false)
        }

        return Single.create<Boolean> { emitter ->
            fusedLocationProviderClient.locationAvailability
                    .addOnSuccessListener(LocationAvailabilitySuccessListener(emitter))
                    .addOnFailureListener(LocationAvailabilityFailureListener(emitter))

        }
    }

    private class LocationAvailabilitySuccessListener(private val emitter : SingleEmitter<Boolean>)
        : OnSuccessListener<LocationAvailability> {
        override fun onSuccess(locationAvailability: LocationAvailability) {
            emitter.onSuccess(locationAvailability.isLocationAvailable)
        }

    }

    private class LocationAvailabilityFailureListener(private val emitter : SingleEmitter<Boolean>)
        : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }

    /**
     * Either coarse or fine permission is enough; both are checked against this process's own pid
     * and uid.
     */
    internal fun hasLocationPermission(): Boolean {
        return context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                Process.myPid(), Process.myUid()) ==
                PackageManager.PERMISSION_GRANTED ||
                context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Process.myPid(), Process.myUid()) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * One shared instance serves every T through an unchecked cast; accept casts its argument to
     * Throwable, so it belongs only on error callbacks such as doOnError.
     */
    internal class LocationErrorLogger<T> private constructor() : Consumer<T> {
        override fun accept(t: T) {
            logger.errorOnThrowable("Location", t as Throwable)
        }

        companion object {
            private val INSTANCE = LocationErrorLogger<Any>()

            @Suppress("UNCHECKED_CAST")
            fun <T> instance(): Consumer<T> = INSTANCE as Consumer<T>
        }
    }
}
