/*
 * The constructor registers the tracker for updates from every enabled provider and seeds the fix
 * with the newest last known location among them. After that, onLocationChanged replaces the fix,
 * the getters read it, and stopUsingGPS unregisters the tracker from the manager.
 */
package com.fendavel.android.astroclock;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device's location: the newest last known fix of the enabled providers, kept up to
 * date by location updates until stopUsingGPS. Without a fix, latitude and longitude are 0.
 */
public class GPSTracker implements LocationListener {
    private final LocationManager locationManager;
    private Location location;
    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            // A minimum time and distance of zero ask for every update the provider sends.
            locationManager.requestLocationUpdates(provider, 0, 0, this);
            Location last = locationManager.getLastKnownLocation(provider);
            // Null fixes are skipped, and of two fixes the later one by time wins: fixes stamped
            // 100 and 200 leave the one at 200.
            if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
        }
    }
    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }
    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }
    @Override public void onLocationChanged(Location location) {
        // Any delivered fix replaces the held one, whatever its provider or time.
        this.location = location;
    }
    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
    }
    @Override public void onProviderEnabled(String provider) {
    }
    @Override public void onProviderDisabled(String provider) {
    }
}
