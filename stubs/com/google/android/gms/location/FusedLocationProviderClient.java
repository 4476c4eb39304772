/*
 * Stand-in for Play services' fused location (Robolectric/host run; positions come from Android's
 * own LocationManager): reads last known locations and relays updates from the enabled providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, Updates> updatesByCallback = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location over the enabled providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestLastKnownLocation(locationManager));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<LocationAvailability> getLocationAvailability() {
        try {
            return Tasks.forResult(new LocationAvailability(newestLastKnownLocation(locationManager) != null));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Replaces any earlier request made with the same callback. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        removeLocationUpdates(callback);
        Updates updates = new Updates(request, callback, looper);
        synchronized (updatesByCallback) {
            updatesByCallback.put(callback, updates);
        }
        try {
            updates.start();
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            updates.stop();
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates updates;
        synchronized (updatesByCallback) {
            updates = updatesByCallback.get(callback);
        }
        if (updates != null) updates.stop();
        return Tasks.forResult(null);
    }

    static Location newestLastKnownLocation(LocationManager locationManager) {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** One request: a listener on each enabled provider, ended by its count or its expiry. */
    private class Updates {
        private final LocationRequest request;
        private final LocationCallback callback;
        private final Looper looper;
        private final Handler handler;
        private final List<LocationListener> listeners = new ArrayList<>();
        private int delivered;
        private volatile boolean stopped;

        Updates(LocationRequest request, LocationCallback callback, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.looper = looper;
            this.handler = new Handler(looper);
        }

        synchronized void start() {
            // The passive provider only repeats the other providers' fixes.
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                // Each provider's fixes are delivered and counted separately, where Play services
                // fuses them into one stream.
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(location);
                    }
                };
                listeners.add(listener);
                // Asks for updates at the fastest interval and ignores the interval, priority and
                // smallest displacement, which Play services honours.
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f,
                        listener, looper);
            }
            if (request.getExpirationDuration() != Long.MAX_VALUE) {
                handler.postDelayed(this::stop, request.getExpirationDuration());
            }
        }

        /** Runs on the request's looper. */
        private void deliver(Location location) {
            if (stopped) return;
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            if (++delivered >= request.getNumUpdates()) stop();
        }

        synchronized void stop() {
            stopped = true;
            handler.removeCallbacksAndMessages(null);
            for (LocationListener listener : listeners) locationManager.removeUpdates(listener);
            synchronized (updatesByCallback) {
                if (updatesByCallback.get(callback) == this) updatesByCallback.remove(callback);
            }
        }
    }
}
