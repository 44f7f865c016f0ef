/*
 * Posts a notification that opens MapActivity, and plays bundled sounds. The constructor fetches
 * the system NotificationManager. createNotification registers a channel on Android O and later,
 * builds the notification with the buzzer or the other raw sound depending on isVoiceCall, and
 * posts it under one fixed id that cancelNotification clears. For voice calls a timer removes it
 * later. The two play methods play a raw resource as a ringtone without any notification.
 */
package com.garmetra.okg_driver.controller.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.view.main.MapActivity;

import java.util.Timer;
import java.util.TimerTask;

public class NotificationHelper {
    public static final String NOTIFICATION_CHANNEL_ID = "10006";
    public static final String NOTIFICATION_CHANNEL_ID_NEW = "10008";
    private  NotificationManager mNotificationManager;
    private  NotificationCompat.Builder mBuilder;
    public static final Integer notificationId = 1004;
    public static final Integer notificationIdNew = 1008;
    private Context mContext;

    public NotificationHelper(Context context) {
        mContext = context;
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification(final String title, String body, Boolean isVoiceCall) {
        Intent notificationIntent = new Intent(mContext, MapActivity.class);
        // With both flags, an existing MapActivity on the back stack is brought forward and
        // receives the intent through onNewIntent, instead of a new instance being stacked.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // updates it rather than creating another.
        PendingIntent intent = PendingIntent.getActivity(mContext, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_launcher);

        Uri sound;

        // isVoiceCall is a Boolean, so passing null throws NullPointerException when it is unboxed
        // here.
        if (isVoiceCall)
            sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.buzzer);
        else
            sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.just_saying);

        // Channels exist only from Android O. After the first creation the system keeps the
        // channel's light, vibration and sound settings, so changing them here does not affect
        // installs that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // Both the buzzer and the other sound use this one channel ID.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_WEGO_DRIVER",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setSound(sound, audioAttributes);
            mNotificationManager.createNotificationChannel(channel);
        }
        // On Android O and later the channel's sound and vibration apply; the builder's setSound
        // and setDefaults take effect only on older versions.
        mBuilder = new NotificationCompat.Builder(mContext,NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        // setAutoCancel(false) means a tap does not dismiss the notification; it stays until it is
        // cancelled by id.
        mBuilder.setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(false)
                .setLargeIcon(icon)
                .setSound(sound)
                .setContentIntent(intent);

        // Because the id is fixed, a new notification replaces the previous one rather than adding
        // a second.
        mNotificationManager.notify(notificationId, mBuilder.build());

        if (isVoiceCall) {
            final Timer timer = new Timer(); //At this line a new Thread will be created
            // The first run cancels both the notification and the timer, so the 1.5-second period
            // never produces a second run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancels by id, so it removes whichever notification holds this id at that
                    // moment, even one posted by a later call.
                    mNotificationManager.cancel(notificationId);
                    timer.cancel();//end the timer
                }
            }, 15*1000, 1500); //delay 15 seconds, Interval between two subsequent executions 1.5 sec
        }
    }


    public void cancelNotification() {
        mNotificationManager.cancel(notificationId);
    }

    public void playNotificationSound() {

        // Any exception from getting or playing the ringtone is printed and swallowed, so callers
        // never see a failure.
        try {
            Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.just_saying);
            Ringtone r = RingtoneManager.getRingtone(mContext, soundUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like playNotificationSound but plays the buzzer resource.
     */
    public void playNotificationSoundFirst() {

        try {
            Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.buzzer);
            Ringtone r = RingtoneManager.getRingtone(mContext, soundUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
