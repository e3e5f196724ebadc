/*
 * Keeps one playback notification, id 1, and relays its button taps. A start intent with a
 * "position" extra rebuilds the notification from MainActivity's song and artist arrays at that
 * index. A previous or next start is resent unchanged as a local broadcast. A stop start cancels
 * the notification and ends the service. The builder and manager sit in static fields, so onCreate
 * has to have set the manager before any start that posts or cancels.
 */
package com.example.aqeb.loffee.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.example.aqeb.loffee.Activity.MainActivity;
import com.example.aqeb.loffee.R;

/**
 * The media notification that mirrors the current page of MainActivity. Its previous and next
 * buttons start this service again, and the service hands them on to MainActivity as local
 * broadcasts.
 */
public class NotificationService extends Service {

    private static final String CHANNEL_ID = "loffee_playback";

    // MainActivity updates and clears the notification through these.
    public static NotificationCompat.Builder builder;
    public static NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. On older versions the builder is given the channel id
        // but has no channel to create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as no action, so none of the branches below runs for it.
        String action = intent == null ? null : intent.getAction();

        if ("action_previous".equals(action) || "action_next".equals(action)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
        } else if ("action_stop".equals(action)) {
            // Cancels the same id that showNotification posts under.
            notificationManager.cancel(1);
            stopSelf();
        } else if (intent != null && intent.hasExtra("position")) {
            // The position must be a valid index into both MainActivity arrays. Otherwise the
            // lookups in showNotification throw.
            showNotification(intent.getIntExtra("position", 0));
        }
        return START_NOT_STICKY;
    }

    private void showNotification(int position) {
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(MainActivity.songsTextList[position])
                .setContentText(MainActivity.artistsTextList[position])
                .addAction(android.R.drawable.ic_media_previous, "Previous", buttonIntent("action_previous"))
                .addAction(android.R.drawable.ic_media_next, "Next", buttonIntent("action_next"));
        notificationManager.notify(1, builder.build());
    }

    private PendingIntent buttonIntent(String action) {
        Intent intent = new Intent(this, NotificationService.class).setAction(action);
        // Both buttons use request code 0 but stay separate PendingIntents because their actions
        // differ. FLAG_UPDATE_CURRENT refreshes an existing match, and FLAG_IMMUTABLE stops a
        // sender from changing the intent.
        return PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
