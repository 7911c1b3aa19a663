/*
 * Posts a daily notification when it receives a broadcast whose extras hold the int key equal to
 * 1. Tapping the notification opens MainPregActivity with isDailyNotification set to true.
 * Broadcasts without extras, or with any other key value, are ignored.
 */
package com.quamenix.engpregnancy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class TimeAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when the key is absent, so such broadcasts fall through and
            // do nothing.
            int msgAlarm = bundle.getInt("key");
            if (msgAlarm == 1)
            {

                final Intent mainIntent = new Intent(context, MainPregActivity.class);
                final Bundle mainBundle = new Bundle();
                final String Daily_Notification = "Daily_Notification";
                mainBundle.putBoolean("isDailyNotification", true);
                mainIntent.putExtras(mainBundle);
                // FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and replaces its
                // extras with the new ones; FLAG_IMMUTABLE is required for pending intents on
                // newer Android releases.
                final PendingIntent pIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Daily_Notification)
                        .setSmallIcon(R.drawable.ultra)
                        .setContentTitle("دليل المرأة الحامل")
                        .setContentText("يوم جديد - معلومة جديدة بإنتظارك في الداخل")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pIntent);
                final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // The fixed id 200 makes each new alarm replace the previous notification instead
                // of adding another.
                notificationManager.notify(200, builder.build());

            }
        }

    }


}
