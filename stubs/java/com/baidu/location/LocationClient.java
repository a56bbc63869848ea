/*
 * Asks every enabled provider for updates once a second on the main looper and turns each fix into
 * a GPS-type BDLocation, with the Geocoder city or an empty one. With no provider, or when
 * permission is refused, it posts one TypeCriteriaException location with zero coordinates
 * instead.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by any
 * registry). It takes its locations from the platform's LocationManager (every enabled provider)
 * and the city from the platform's Geocoder, and reports them to the registered listener on the
 * main thread until stopped.
 */
public class LocationClient implements LocationListener {

    private final Context context;
    private final LocationManager locationManager;
    private BDAbstractLocationListener listener;

    public LocationClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        List<String> providers = locationManager.getProviders(true);
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            providers.clear();
        }
        if (providers.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException, 0, 0, ""));
                }
            });
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        String city = "";
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onReceiveLocation(new BDLocation(BDLocation.TypeGpsLocation, location.getLatitude(), location.getLongitude(), city));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
