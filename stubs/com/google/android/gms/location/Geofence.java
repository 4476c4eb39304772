/*
 * Stand-in for Play services' geofencing (Robolectric/host run; positions come from Android's own
 * LocationManager): a circular region and the transitions that are reported for it.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class Geofence {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    final long expirationDuration;
    final int transitionTypes;
    final int loiteringDelay;

    private Geofence(Builder builder) {
        requestId = builder.requestId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        radius = builder.radius;
        expirationDuration = builder.expirationDuration;
        transitionTypes = builder.transitionTypes;
        loiteringDelay = builder.loiteringDelay;
    }

    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }

    public static final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private long expirationDuration = NEVER_EXPIRE;
        private int transitionTypes;
        private int loiteringDelay;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /** Milliseconds from registration, or NEVER_EXPIRE. */
        public Builder setExpirationDuration(long expirationDuration) {
            this.expirationDuration = expirationDuration;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** How long a position must stay inside before a dwell is reported, in milliseconds. */
        public Builder setLoiteringDelay(int loiteringDelay) {
            this.loiteringDelay = loiteringDelay;
            return this;
        }

        /** A latency hint only: the stand-in reports a transition as soon as a position shows it. */
        public Builder setNotificationResponsiveness(int notificationResponsiveness) {
            return this;
        }

        public Geofence build() {
            // Checks nothing, where Play services' build throws IllegalArgumentException when the
            // request id, region or transition types are unset.
            return new Geofence(this);
        }
    }
}
