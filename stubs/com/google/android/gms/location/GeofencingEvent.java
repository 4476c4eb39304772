/*
 * Stand-in for Play services' geofencing (Robolectric/host run; positions come from Android's own
 * LocationManager): reads the transition or the error that GeofencingClient put into its intent.
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {

    static final String EXTRA_ERROR_CODE = "geofence_error_code";
    static final String EXTRA_TRANSITION = "geofence_transition";
    static final String EXTRA_REQUEST_IDS = "geofence_request_ids";

    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** Null when the intent did not come from GeofencingClient. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) return null;
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        if (errorCode != -1) return new GeofencingEvent(errorCode, -1, null);
        List<Geofence> geofences = new ArrayList<>();
        for (String requestId : intent.getStringArrayListExtra(EXTRA_REQUEST_IDS)) {
            geofences.add(new Geofence.Builder().setRequestId(requestId).build());
        }
        return new GeofencingEvent(-1, intent.getIntExtra(EXTRA_TRANSITION, -1), geofences);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** -1 when the event is an error. */
    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    /** Null when the event is an error. */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
