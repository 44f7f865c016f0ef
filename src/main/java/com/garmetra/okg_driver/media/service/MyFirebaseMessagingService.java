/*
 * Handles Firebase Cloud Messaging callbacks. Messages that carry a notification payload are shown
 * through NotificationHelper, and each new registration token is stored in the app's shared
 * preferences under the firebase token key. Data-only messages produce no notification here.
 */
package com.garmetra.okg_driver.media.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.utility.NotificationHelper;
import com.garmetra.okg_driver.view.main.MapActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private SharedPreferences.Editor session;
    private NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A new helper is built for each message, so it holds no state from one message to the
        // next.
        notificationHelper = new NotificationHelper(MyFirebaseMessagingService.this);
        if (remoteMessage.getData().size() > 0) {

        }
        if (remoteMessage.getNotification() != null) {
            // Only the notification's title and body are used; the data map is not read.
            notificationHelper.createNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), true);
        }
    }




    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Both branches store the token the same way, so a refreshed token always replaces the
        // stored one.
        if (Application.shardPref.contains("token")) {
            saveTokenInSession(token);
        } else {// else Assigning Token to User Session
            saveTokenInSession(token);
        }
    }

    private void saveTokenInSession(String token) {
        session = Application.shardPref.edit();
        session.putString(Constants.Pref.firebaseToken, token);
        // apply writes to disk in the background and returns at once, so the messaging callback is
        // not held up.
        session.apply();
    }

   private void sendNotification(String remoteMessage) {
       Intent intent = new Intent(this, MapActivity.class);
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       // FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_ACTIVITY_CLEAR_TOP reuses a
       // MapActivity already in the back stack by clearing the activities above it.
       PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
       Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
       NotificationCompat.Builder notificationBuilder = new NotificationCompat
               .Builder(this).setSmallIcon(R.mipmap.ic_launcher)
               .setContentTitle("Notification").setContentText(remoteMessage)
               .setTicker("Test")
               .setAutoCancel(true)
               .setDefaults(Notification.DEFAULT_SOUND)
               .setContentIntent(pendingIntent);
       NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
       // The id 105 is fixed, so each call replaces the previous notification rather than adding
       // another.
       notificationManager.notify(105, notificationBuilder.build());
   }


}
