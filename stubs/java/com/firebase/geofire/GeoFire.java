// Stand-in for GeoFire: stores {g: geohash, l: [lat, lng]} under a key of a Firebase Realtime Database reference.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GeoFire {

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private final DatabaseReference databaseReference;

    public GeoFire(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    public void setLocation(final String key, GeoLocation location, final CompletionListener completionListener) {
        Map<String, Object> value = new HashMap<>();
        value.put("g", geohash(location.latitude, location.longitude));
        value.put("l", Arrays.asList(location.latitude, location.longitude));
        databaseReference.child(key).setValue(value);
        // The listener is posted at once with a null error, without waiting for the write, unlike
        // GeoFire, which reports the write's own result.
        if (completionListener != null)
            new Handler(Looper.getMainLooper()).post(() -> completionListener.onComplete(key, null));
    }

    private static String geohash(double latitude, double longitude) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        StringBuilder hash = new StringBuilder();
        int bits = 0;
        int ch = 0;
        for (int i = 0; hash.length() < 10; i++) {
            double[] range = i % 2 == 0 ? lng : lat;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            if ((i % 2 == 0 ? longitude : latitude) >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            if (++bits == 5) {
                hash.append(BASE32.charAt(ch));
                bits = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }
}
