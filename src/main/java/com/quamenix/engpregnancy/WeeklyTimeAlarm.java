package com.quamenix.engpregnancy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class WeeklyTimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if(bundle!=null)
        {
            // getInt returns 0 when "key" is absent, so only an explicit 1 posts the notification.
            int res = bundle.getInt("key");
            if(res==1)
            {
                Intent mainIntent = new Intent(context, MainPregActivity.class);
                Bundle mainBundle = new Bundle();
                // Marks the launch as coming from the weekly notification.
                mainBundle.putBoolean("isWeeklyNotification", true);
                mainIntent.putExtras(mainBundle);

                // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, apart from the
                // daily one's (0), and refreshes its extras. Android 12+ requires a mutability flag.
                PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 1, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // The channel ID must match a registered channel, or Android 8+ drops the
                // notification.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Weekly_Notification")
                        .setSmallIcon(R.drawable.ultra)
                        .setContentTitle("New week started")
                        .setContentText("You have a message from you baby")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(mainPendingIntent);

                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                // The fixed ID 201 makes each week's notification replace the previous one, and
                // leaves the daily one (200) in place.
                notificationManagerCompat.notify(201, builder.build());
            }
        }
    }
}
