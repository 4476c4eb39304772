/*
 * Stand-in for Play services' fused location (Robolectric/host run; positions come from Android's
 * own LocationManager): receives the locations asked for in requestLocationUpdates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
