// Stand-in for Play services' fused location: the last fix the platform LocationManager knows, GPS first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /**
     * Unlike Play services, no fused estimate is made: the result is one enabled provider's own
     * cached fix.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        if (providers.remove(LocationManager.GPS_PROVIDER))
            providers.add(0, LocationManager.GPS_PROVIDER);
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null)
                return location;
        }
        return null;
    }
}
