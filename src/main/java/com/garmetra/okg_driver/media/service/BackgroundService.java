/*
 * Runs as a foreground service that streams the device's location to the rest of the app and marks
 * the driver offline when the app's task is removed. onCreate posts the ongoing notification with
 * id 112. onStartCommand registers one shared listener with the location providers. Every fix, or
 * a null when a provider is disabled, goes out through updateWithNewLocation as a broadcast
 * limited to this package, and onDestroy unregisters that listener. When the task is swiped away,
 * setOfflineStatus builds the offline request model, sends it to the server and moves the driver's
 * GeoFire entry to 0,0 before the service stops itself.
 */
package com.garmetra.okg_driver.media.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineServerResponse;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineStatusServer;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;

public class BackgroundService extends Service {


    private NotificationManager notificationManager;
    /**
     * Set in onStartCommand and again in getLocation; onDestroy uses it to unregister the
     * listener, so it is still null if the service is destroyed before any start command.
     */
    LocationManager locationManager;
    /**
     * Built by setUpOnlineSeverModel and read by getOnLineStatusFromServer; it stays null until
     * setOfflineStatus gets past its checks.
     */
    private OnlineStatusServer onlineStatusServer;


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationManager != null) {
            // A single removeUpdates call drops this listener from every provider it was
            // registered with in getLocation.
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        getLocation();
        Log.v("Unisys", "===>location ed  onStartCommand ");
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and registers the location listener again.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Log.v("Unisys", "===>location ed  onCreate ");

        super.onCreate();
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Stays empty below Android O, where NotificationCompat ignores the channel id.
        String NOTIFICATION_CHANNEL_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Only if android Version is oreo then create notification channel
           NOTIFICATION_CHANNEL_ID = createNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentText("Fetching Location")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // Promotes the service to the foreground with id 112, the same id onTaskRemoved cancels.
        startForeground(112, notification);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    private void getLocation() {
        this.locationManager =
                (LocationManager) getSystemService(LOCATION_SERVICE);
        // Asks for fine accuracy with bearing, no altitude and medium power, and allows cost;
        // getBestProvider picks an enabled provider that best fits these.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        if (locationManager != null) {
            // Without fine or coarse permission no updates are registered, but the foreground
            // notification stays up.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider != null) {
                // Sends the cached fix at once, so receivers get a position before the first
                // update arrives.
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null)
                    updateWithNewLocation(lastKnown);
                // Registers the best provider with a 1 ms minimum interval and a 20 m minimum
                // distance. GPS and network are added below at 500 ms and 20 m, so the same
                // listener can get fixes from up to three providers.
                locationManager.requestLocationUpdates(provider, 1, 20, locationListener);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 500, 20, locationListener);
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 20, locationListener);

                }

            } else {
                // When no provider matches the criteria, falls back to network, then to passive;
                // if neither is enabled, nothing is registered.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 20, locationListener);
                } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 500, 20, locationListener);
                }
            }

        }
    }

    /**
     * Shared by every registration in getLocation; it is final, so onDestroy removes the same
     * instance that was registered.
     */
    final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // Broadcasts a null location extra so receivers can tell the provider is gone;
            // onProviderEnabled sends nothing.
            updateWithNewLocation(null);
        }
    };


    private void updateWithNewLocation(Location currentLocation) {
        Intent intent = new Intent();
        intent.setAction("mylocation");
        // Limiting the broadcast to this package keeps the location inside the app; receivers must
        // listen for the action mylocation and read the extra of the same name.
        intent.setPackage(getPackageName());
        intent.putExtra("mylocation", currentLocation);
        sendBroadcast(intent);
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "my_car_channelid";
        String channelName = "My_car_Foreground_Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        // Importance is lowered to default before the channel is registered, so the channel is
        // created at default, not high.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Runs when the user removes the app's task, before the notifications are cleared and the
        // service stops.
        setOfflineStatus();
        if (notificationManager != null) {
            // cancelAll also removes every other notification this app has posted, not only the
            // foreground one.
            notificationManager.cancel(112);
            notificationManager.cancelAll();
        }
        stopSelf();
    }

    public void setOfflineStatus() {
        // With no shared preferences there is no driver to mark offline, so the service just
        // stops.
        if(Application.shardPref==null){
            stopSelf();
            stopForeground(true);
            return;
        }
        // Returns when the reference is empty (an absent key reads as empty) or the text "null".
        if (Validations.isEmpty(Application.shardPref.getString(Constants.Pref.reference, ""))||
                Application.shardPref.getString(Constants.Pref.reference, "").equals("null")) {
            return;
        }
        //this function working when app remove suddenly
        if(Application.shardPref.getString("car_type", "").equals("null") || Validations.isEmpty(Application.shardPref.getString("car_type", "")))
            return;
        stopForeground(true);
        // Must run before getOnLineStatusFromServer, which sends the onlineStatusServer field this
        // builds.
        setUpOnlineSeverModel(Constants.OnlineStatus.Offline);
        getOnLineStatusFromServer();
        String carType = Application.shardPref.getString("car_type", "");
        String ref = Application.shardPref.getString(Constants.Pref.reference, "");
        // Writes the driver's GeoFire key, which is the stored reference, at 0,0 under
        // drivers_location/<car_type>; nothing acts on the completion result.
        GeoFire driver_location = new GeoFire(FirebaseDatabase.getInstance().getReference().child("drivers_location").child(carType));
        driver_location.setLocation(ref, new GeoLocation(0, 0),
                new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                    }
                });
    }

    private void setUpOnlineSeverModel(String status)
    {
        // Token, email and driver id default to empty strings when they are missing from the
        // preferences.
        onlineStatusServer = new OnlineStatusServer("1.1.1.1",
                Application.shardPref.getString("token",""),
                Application.shardPref.getString("email",""),
                Application.shardPref.getString("driverid",""),status);
    }
    private void getOnLineStatusFromServer()
    {
        DataService dataService = new DataService();
        dataService.setOnServerListener(new DataService.ServerResponseListner<OnlineServerResponse>() {
            @Override
            public void onDataSuccess(OnlineServerResponse serverResponse) {
                if(serverResponse!=null)
                {

                    serverResponse.getStatus().booleanValue();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Sends the model through DataService's background request; the empty listener drops any
        // failure.
        dataService.getOnlineStatusBackground(onlineStatusServer);
    }
}
