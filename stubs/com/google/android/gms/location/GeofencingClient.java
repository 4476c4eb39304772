/*
 * Stand-in for Play services' geofencing (Robolectric/host run; positions come from Android's own
 * LocationManager): keeps the registered fences for the whole process, watches the enabled
 * providers' positions and fires a fence's PendingIntent when a position enters, leaves or dwells
 * in it.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofencingClient {

    private static final int GEOFENCE_NOT_AVAILABLE = 1000;

    /** The fences of the application the last client was made for. */
    private static Fences fences;

    private final Fences shared;

    GeofencingClient(Context context) {
        Context application = context.getApplicationContext();
        synchronized (GeofencingClient.class) {
            if (fences == null || fences.context != application) fences = new Fences(application);
            shared = fences;
        }
    }

    /** A fence added under a request id that is already registered replaces the old one. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        try {
            return shared.add(request, pendingIntent)
                    ? Tasks.forResult(null)
                    : Tasks.forException(new ApiException(new Status(GEOFENCE_NOT_AVAILABLE, "geofence not available")));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Unknown ids are ignored. */
    public Task<Void> removeGeofences(List<String> requestIds) {
        shared.remove(requestIds);
        return Tasks.forResult(null);
    }

    private static class Registered {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final long expiresAt;
        boolean inside;
        /** Set on each entry; a pending dwell report fires only while its token is still the current one. */
        Object dwellToken;

        Registered(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }

        boolean reports(int transition) {
            return (geofence.transitionTypes & transition) != 0;
        }
    }

    private static class Fences implements LocationListener {
        final Context context;
        private final LocationManager locationManager;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, Registered> byId = new LinkedHashMap<>();
        private final List<String> watchedProviders = new ArrayList<>();

        Fences(Context context) {
            this.context = context;
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /** False when no provider is enabled to watch. */
        synchronized boolean add(GeofencingRequest request, PendingIntent pendingIntent) {
            if (watchedProviders.isEmpty()) watch();
            if (watchedProviders.isEmpty()) return false;
            Location last = FusedLocationProviderClient.newestLastKnownLocation(locationManager);
            // No limit is kept here; Play services refuses more than 100 fences per app with
            // GEOFENCE_TOO_MANY_GEOFENCES.
            for (Geofence geofence : request.geofences) {
                Registered fence = new Registered(geofence, pendingIntent);
                byId.put(geofence.getRequestId(), fence);
                if (last == null) continue;
                fence.inside = geofence.contains(last);
                int initial = fence.inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((request.initialTrigger & initial) != 0) fire(fence, initial);
                if (fence.inside && (request.initialTrigger & Geofence.GEOFENCE_TRANSITION_DWELL) != 0) {
                    scheduleDwell(fence);
                }
            }
            return true;
        }

        synchronized void remove(List<String> requestIds) {
            byId.keySet().removeAll(requestIds);
            if (byId.isEmpty()) stopWatching();
        }

        @Override
        public synchronized void onLocationChanged(Location location) {
            long now = SystemClock.elapsedRealtime();
            for (Registered fence : new ArrayList<>(byId.values())) {
                if (fence.expiresAt <= now) {
                    byId.remove(fence.geofence.getRequestId());
                    continue;
                }
                boolean inside = fence.geofence.contains(location);
                if (inside == fence.inside) continue;
                fence.inside = inside;
                fence.dwellToken = null;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if (fence.reports(transition)) fire(fence, transition);
                if (inside && fence.reports(Geofence.GEOFENCE_TRANSITION_DWELL)) scheduleDwell(fence);
            }
            if (byId.isEmpty()) stopWatching();
        }

        /** Once no watched provider is left enabled, each PendingIntent gets the error. */
        @Override
        public synchronized void onProviderDisabled(String provider) {
            for (String watched : watchedProviders) {
                if (locationManager.isProviderEnabled(watched)) return;
            }
            // The fences stay registered here, where Play services removes all of them along with
            // this error.
            Set<PendingIntent> pendingIntents = new LinkedHashSet<>();
            for (Registered fence : byId.values()) pendingIntents.add(fence.pendingIntent);
            for (PendingIntent pendingIntent : pendingIntents) {
                send(pendingIntent, GEOFENCE_NOT_AVAILABLE, -1, Collections.<String>emptyList());
            }
        }

        private void scheduleDwell(Registered fence) {
            Object token = new Object();
            fence.dwellToken = token;
            handler.postDelayed(() -> {
                synchronized (this) {
                    if (fence.dwellToken == token && byId.get(fence.geofence.getRequestId()) == fence
                            && fence.expiresAt > SystemClock.elapsedRealtime()) {
                        fire(fence, Geofence.GEOFENCE_TRANSITION_DWELL);
                    }
                }
            }, fence.geofence.loiteringDelay);
        }

        private void fire(Registered fence, int transition) {
            send(fence.pendingIntent, -1, transition, Collections.singletonList(fence.geofence.getRequestId()));
        }

        private void send(PendingIntent pendingIntent, int errorCode, int transition, List<String> requestIds) {
            Intent intent = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_ERROR_CODE, errorCode)
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(requestIds));
            // Delivered from the main thread, as location updates are.
            handler.post(() -> {
                try {
                    pendingIntent.send(context, 0, intent);
                } catch (PendingIntent.CanceledException e) {
                    // Nobody is left to tell.
                }
            });
        }

        private void watch() {
            // The passive provider only repeats the other providers' fixes.
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                watchedProviders.add(provider);
            }
        }

        private void stopWatching() {
            locationManager.removeUpdates(this);
            watchedProviders.clear();
        }
    }
}
