/*
 * Turns each incoming Firebase data message into a notification that opens the app when tapped,
 * after counting it. onMessageReceived first increments a stored message counter. Then, only if
 * the forum-alarm preference is on, it copies the data payload into an Intent for MainPregActivity
 * and wraps it in a PendingIntent. It posts the notification on the "general" channel, and on
 * Android 8.0 and later it first creates that channel through setupChannels. The intent and
 * postNotification fields are overwritten on every message and carry nothing from one message to
 * the next.
 */
package com.quamenix.engpregnancy.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quamenix.engpregnancy.MainPregActivity;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.TinyDB;

import java.util.Random;

public class MessagingService extends FirebaseMessagingService {
    /**
     * setupChannels and the notification builder both use this id; if they differed, Android 8.0+
     * would have no channel to post the notification on.
     */
    private final String ADMIN_CHANNEL_ID = "general";
    Intent intent;
    String postNotification;

    /**
     * The refreshed registration token goes only to the superclass; nothing here stores or sends
     * it.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        TinyDB tinyDB = new TinyDB(MessagingService.this);
        boolean notificationPreference = tinyDB.getBoolean("MY_PREF_FORUMALARMOPTION");
        // The count is read, incremented and written back before the preference check, so it grows
        // with every received message, whether or not a notification is shown.
        int count = tinyDB.getInt("MY_PREF_MSG_COUNT");
        count = count + 1;
        tinyDB.putInt("MY_PREF_MSG_COUNT",count);

        Log.d("notification", "received");
        if (notificationPreference)
        {
            Log.d("notification allowed", "received");
            // Only the exact string "notificationAns" selects the first branch; a missing key
            // gives null and falls to the else branch, and both branches open MainPregActivity.
            postNotification = message.getData().get("Ans_notification");
            if (postNotification != null && postNotification.equals("notificationAns")) {
                intent = new Intent(MessagingService.this, MainPregActivity.class);
            } else {
                //this else is for the notification-type is post the go to certain post
                intent = new Intent(MessagingService.this, MainPregActivity.class);
                intent.putExtra("type", message.getData().get("type"));
            }
            // Each payload value is forwarded under its own key, so the activity gets null extras
            // for any key the sender left out.
            intent.putExtra("type", message.getData().get("type"));
            intent.putExtra("post_id", message.getData().get("post_id"));
            intent.putExtra("post_view", message.getData().get("post_view"));
            intent.putExtra("post_answer", message.getData().get("post_answer"));
            intent.putExtra("post_person_name", message.getData().get("post_person_name"));
            intent.putExtra("post_description", message.getData().get("post_description"));
            intent.putExtra("post_image_url", message.getData().get("post_image_url"));
            intent.putExtra("post_person_image", message.getData().get("post_person_image"));
            intent.putExtra("post_time", message.getData().get("post_time"));
            intent.putExtra("user_id", message.getData().get("user_id"));
            intent.putExtra("notificationArray", message.getData().get("notificationArray"));
            intent.putExtra("arrayList", message.getData().get("arrayList"));
            intent.putExtra("Ans_notification", message.getData().get("Ans_notification"));

            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Random random = new Random();
            // A random id in 0..2999, also the tap's request code, keeps notifications and their
            // extras from replacing each other; two messages that draw the same id still replace.
            int notificationId = random.nextInt(3000);
            /*
            Apps targeting SDK 26 must create at least one notification channel.
            If you don't pass a notification channel ID to NotificationCompat.Builder, the notification is not shown on Android 8.0 (API level 26) devices
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                setupChannels(notificationManager);
            // If MainPregActivity is already in the task, the activities above it are finished and
            // it receives the new extras instead of a new copy starting on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older versions take the plain branch;
            // Android 12 and later require a mutability flag. FLAG_UPDATE_CURRENT puts this
            // message's extras into any existing PendingIntent with the same request code.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Bitmap smallLogo = BitmapFactory.decodeResource(getResources(),R.drawable.ultra);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Title and body come from the "title" and "message" data keys, and auto-cancel
            // removes the notification once it is tapped.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(MessagingService.this, ADMIN_CHANNEL_ID)
                            .setSmallIcon(R.drawable.forum_icon)
                            .setLargeIcon(smallLogo)
                            .setContentTitle(message.getData().get("title"))
                            .setContentText(message.getData().get("message"))
                            .setAutoCancel(true)
                            .setSound(notificationSound)
                            .setContentIntent(pendingIntent);
            // The accent color tints the small icon and header on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setColor(getResources().getColor(R.color.blue));
            }

            notificationManager.notify(notificationId, notificationBuilder.build());
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(NotificationManager notificationManager) {
        CharSequence adminChannelName = "New notification";
        String adminChannelDescription = "Device to device notification";
        NotificationChannel adminChannel;
        // This runs for every shown message, but Android keeps a channel that already exists, so
        // IMPORTANCE_HIGH, lights and vibration apply only when the channel is first created.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
