/*
 * Turns each incoming push message into a system notification that opens MainPregActivity. On
 * every message it first increments a stored message counter, and it builds a notification only
 * when the stored forum alarm preference is true. The message's data map supplies the title, the
 * body and a set of post fields, which are copied into the launch intent as string extras. A data
 * value "Ans_notification" equal to "notificationAns" marks an answer notification, which leaves
 * out the "type" extra. The title, message, postNotification and intent fields are overwritten on
 * each message rather than passed between methods.
 */
package com.quamenix.engpregnancy.SendNotificationPack;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quamenix.engpregnancy.MainPregActivity;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.TinyDB;

public class MyFireBaseMessagingService extends FirebaseMessagingService {
    String title, message, postNotification;
    Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        TinyDB tinyDB = new TinyDB(this);
        // The counter below is updated before this flag is checked, so messages are counted even
        // when notifications are turned off.
        boolean isNotificationAllowed = tinyDB.getBoolean("MY_PREF_FORUMALARMOPTION");
        int messageCount = tinyDB.getInt("MY_PREF_MSG_COUNT");
        tinyDB.putInt("MY_PREF_MSG_COUNT", messageCount + 1);
        Log.d("notification","received");
        if (isNotificationAllowed) {
            Log.d("notification allowed","received");
            // Get message title and message from the remoteMessage data map
            title = remoteMessage.getData().get("Title");
            message = remoteMessage.getData().get("Message");
            postNotification = remoteMessage.getData().get("Ans_notification");

            // The null check comes first because a message without this key yields null from the
            // data map, and calling equals on null would throw.
            if (postNotification!=null&&postNotification.equals("notificationAns")){
                intent = new Intent(this, MainPregActivity.class);
            }


            else{
                // Create intent
                intent = new Intent(this, MainPregActivity.class);
                intent.putExtra("type", remoteMessage.getData().get("type"));
            }


            // These fields are copied for both kinds of notification, and a key missing from the
            // data map puts a null extra.
            intent.putExtra("post_id", remoteMessage.getData().get("post_id"));
            intent.putExtra("post_view", remoteMessage.getData().get("post_view"));
            intent.putExtra("post_answer", remoteMessage.getData().get("post_answer"));
            intent.putExtra("post_person_name", remoteMessage.getData().get("post_person_name"));
            intent.putExtra("post_description", remoteMessage.getData().get("post_description"));
            intent.putExtra("post_image_url", remoteMessage.getData().get("post_image_url"));
            intent.putExtra("post_person_image", remoteMessage.getData().get("post_person_image"));
            intent.putExtra("post_time", remoteMessage.getData().get("post_time"));
            intent.putExtra("user_id", remoteMessage.getData().get("user_id"));
            intent.putExtra("notificationArray", remoteMessage.getData().get("notificationArray"));
            intent.putExtra("arrayList", remoteMessage.getData().get("arrayList"));
            intent.putExtra("Ans_notification", remoteMessage.getData().get("Ans_notification"));


            // Create notification channel
            String channelId = "MESSAGE";
            String channelTitle = "Message Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not create a second channel, so
            // repeating this for every message leaves a single "MESSAGE" channel.
            notificationManager.createNotificationChannel(notificationChannel);

            // Create notification
            Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ultra)
                    .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true);

            // Display notification
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            // The fixed id 1 makes each new notification replace the one shown before it. Request
            // code 0 with FLAG_UPDATE_CURRENT makes the earlier pending intent carry the newest
            // extras.
            notificationManagerCompat.notify(1, notificationBuilder.build());
            super.onMessageReceived(remoteMessage);


        }
    }
}
