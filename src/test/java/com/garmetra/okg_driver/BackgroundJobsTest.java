/*
 * Checks the background side of the driver app: the messaging service, which turns push messages
 * into notifications and saves new tokens, and BackgroundService, which broadcasts the device
 * location and, when its task is removed, takes the driver offline and zeroes the driver's entry
 * in the Firebase Realtime Database. Services are built through Robolectric with the intent they
 * would receive, and locations are fed through the shadow location manager. Tests that need a
 * session sign in and go online first, so car_type and the online flag are in preferences before
 * the service starts.
 */
package com.garmetra.okg_driver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineServerResponse;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineStatusServer;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.media.service.BackgroundService;
import com.garmetra.okg_driver.media.service.MyFirebaseMessagingService;
import com.garmetra.okg_driver.view.initial.LoginWithEmail;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundJobsTest extends ServerTest {

    @Test
    public void messageWithNotificationPostsOneThatOpensMap() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A data-only message posts no notification; only a message carrying a title and body
        // does.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("ride", "REQ1001"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New ride").putExtra("gcm.notification.body", "Pickup at MG Road"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New ride", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The saved intent behind the notification's PendingIntent shows where a tap leads.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MapActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void newTokenIsStoredWhereTheLoginsReadIt() {
        // The token must land under the same preference key the login screens read.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        assertEquals("fcm-token-2", pref(Constants.Pref.firebaseToken));
    }

    @Test
    public void serviceBroadcastsTheDevicesLocation() {
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Seeding a last-known fix lets the service broadcast a location as soon as it starts.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(18.52, 73.85));
        List<Location> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getParcelableExtra(Constants.MY_LOCATION));
            }
        }, new IntentFilter(Constants.MY_LOCATION), Context.RECEIVER_NOT_EXPORTED);
        signInAndGoOnline();
        startService();
        waitFor(() -> received.size() == 1);
        assertEquals(18.52, received.get(0).getLatitude(), 1e-9);

        // A simulated fix must be broadcast as a further update carrying the new coordinates.
        locations.simulateLocation(location(18.60, 73.90));
        waitFor(() -> received.size() > 1);
        assertEquals(73.90, received.get(received.size() - 1).getLongitude(), 1e-9);

        // Turning GPS off must produce a broadcast whose location extra is null.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        waitFor(() -> received.get(received.size() - 1) == null);
    }

    @Test
    public void taskRemovedMarksDriverOfflineAndAtZero() {
        signInAndGoOnline();
        DatabaseReference point = driverPoint();
        // Clearing the point first proves that the zeros read below were written by onTaskRemoved.
        point.removeValue();
        ServiceController<BackgroundService> service = startService();
        service.get().onTaskRemoved(null);
        waitFor(() -> !server.isOnline(DRIVER_EMAIL));
        assertEquals(Arrays.asList(0L, 0L), ((Map<?, ?>) valueAt(point)).get("l"));
        // Besides going offline the service stops itself, and once destroyed it leaves no location
        // listeners behind.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void taskRemovedWithoutSessionOrVehicleTypeChangesNothing() {
        // A car_type with no session must leave the auto branch exactly as it was.
        Application.shardPref.edit().putString("car_type", "auto").apply();
        Object before = valueAt("drivers_location/auto");
        startService().get().onTaskRemoved(null);
        settle();
        assertEquals(before, valueAt("drivers_location/auto"));

        signInAndGoOnline();
        // Now signed in but with an empty vehicle type: the driver stays online and nothing is
        // written at the point.
        Application.shardPref.edit().putString("car_type", "").apply();
        DatabaseReference point = driverPoint();
        point.removeValue();
        startService().get().onTaskRemoved(null);
        settle();
        assertTrue(server.isOnline(DRIVER_EMAIL));
        assertNull(valueAt(point));
    }

    private void deliver(Intent message) {
        // Runs onCreate and then onStartCommand with the message intent, as if it were delivered
        // once.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** Signs in as the seed driver through the login screen, then goes online as MapActivity does. */
    private void signInAndGoOnline() {
        LoginWithEmail login = Robolectric.buildActivity(LoginWithEmail.class).setup().get();
        submitEmailSignIn(login, DRIVER_EMAIL, DRIVER_PASSWORD);
        waitFor(login::isFinishing);
        DataService dataService = new DataService(login);
        dataService.setOnServerListener(new DataService.ServerResponseListner<OnlineServerResponse>() {
            @Override
            public void onDataSuccess(OnlineServerResponse response) {
                // The response's car type is what later selects the Firebase branch in
                // driverPoint.
                Application.shardPref.edit().putString("car_type", response.getCarType())
                        .putString(Constants.ONLINE_STATUS, Constants.OnlineStatus.Online).apply();
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getOnlineStatus(new OnlineStatusServer(APP_REQUEST_IP, pref("token"), pref("email"),
                pref("driverid"), Constants.OnlineStatus.Online));
        // The call is asynchronous, so this waits until the listener has stored the online flag.
        waitFor(() -> pref(Constants.ONLINE_STATUS).equals(Constants.OnlineStatus.Online));
    }

    private ServiceController<BackgroundService> startService() {
        // Starting through the context records the intent, and getNextStartedService hands that
        // same intent to the service built here.
        ContextCompat.startForegroundService(app, new Intent(app, BackgroundService.class));
        return Robolectric.buildService(BackgroundService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    private DatabaseReference driverPoint() {
        // The point lives under drivers_location, then the car type, then the reference
        // preference, so both preferences must be set before this is called.
        return FirebaseDatabase.getInstance().getReference().child("drivers_location")
                .child(pref("car_type")).child(pref(Constants.Pref.reference));
    }
}
