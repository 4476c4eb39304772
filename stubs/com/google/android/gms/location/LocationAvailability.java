/*
 * Stand-in for Play services' fused location (Robolectric/host run; positions come from Android's
 * own LocationManager): whether an enabled provider holds a last known location.
 */
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
