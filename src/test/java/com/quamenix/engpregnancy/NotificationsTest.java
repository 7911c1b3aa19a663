/*
 * Checks how incoming push messages and alarm broadcasts become notifications, and where a tap on
 * each leads. setUp resets the stub services, stores a date and keeps the notification manager,
 * which the tests read through Robolectric's shadow. deliver builds a message intent like the one
 * the messaging service receives and starts MessagingService with it. tapIntent recovers the
 * intent inside a notification's content PendingIntent, which the tests then hand to
 * MainPregActivity to see which screen or dialog opens.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quamenix.engpregnancy.SendNotificationPack.MyFireBaseMessagingService;
import com.quamenix.engpregnancy.activities.AnswerThePostActivity;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;
import com.quamenix.engpregnancy.helper.MessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Push message, daily and weekly alarms, messaging token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private NotificationManager notifications;

    @Before
    public void setUp() {
        resetServices();
        // Runs before each test, so every test starts from the same reset services and stored
        // date.
        storeDate(midnight(-100), 0);
        notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Intent tapIntent(Notification notification) {
        // The shadow exposes the intent wrapped by the PendingIntent, so a test can check what a
        // tap would open without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A data message as Google's service delivers it to the registered MessagingService. */
    private static void deliver(String postId) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(context(), MessagingService.class)
                .putExtra("title", "New answer").putExtra("message", "New answer on " + postId)
                .putExtra("post_id", postId).putExtra("post_view", "3").putExtra("post_time", "01-Jan-2026  9:00 AM")
                .putExtra("user_id", "owner-uid").putExtra("arrayList", "[p1, reader-uid]").putExtra("notificationArray", "[owner-uid]")
                .putExtra("Ans_notification", "notificationAns");
        // Fails unless the manifest declares MessagingService so that this intent resolves to it,
        // which keeps the delivery close to the real one.
        assertNotNull(context().getPackageManager().resolveService(message, 0));
        // create runs onCreate; startCommand with flags 0 and start id 1 hands the intent to the
        // service as the system would.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void answerMessageNotifiesAndOpensThePostOfItsOwner() {
        // Turns forum notifications on; withForumNotificationsOffOnlyTheUnreadCountGrows shows
        // that without this flag messages only raise the count.
        new TinyDB(context()).putBoolean("MY_PREF_FORUMALARMOPTION", true);
        deliver("p1");
        deliver("p2");
        // Each message raises the unread count by one, so two deliveries give 2.
        assertEquals(2, new TinyDB(context()).getInt("MY_PREF_MSG_COUNT"));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Both notifications remain, so the message for p2 does not replace the one for p1.
        assertEquals(2, shown.size());
        // Chooses the notification by the end of its text instead of relying on the order
        // getAllNotifications returns.
        Notification first = shown.stream().filter(n -> shadowOf(n).getContentText().toString().endsWith("p1")).findFirst().get();
        assertEquals("New answer", shadowOf(first).getContentTitle().toString());
        Intent tap = tapIntent(first);
        assertEquals(MainPregActivity.class.getName(), tap.getComponent().getClassName());

        // Opened with the tap intent, the main screen at once starts the post screen with the
        // message's fields.
        MainPregActivity main = startMain(tap).get();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerThePostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p1", post.getStringExtra("post_id"));
        assertEquals("owner-uid", post.getStringExtra("user_id"));
        // post_view arrived as the string "3" and comes out as the int 3; the list extras arrived
        // as bracketed strings such as "[p1, reader-uid]" and come out as string lists.
        assertEquals(3, post.getIntExtra("post_view", 0));
        assertEquals(List.of("p1", "reader-uid"), post.getStringArrayListExtra("arrayList"));
        assertEquals(List.of("owner-uid"), post.getStringArrayListExtra("notificationArray"));

        // The other messaging service's notification opens the screen with the post as well.
        Intent other = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context(), MyFireBaseMessagingService.class)
                .putExtra("Title", "Other service").putExtra("post_id", "p3");
        Robolectric.buildService(MyFireBaseMessagingService.class, other).create().startCommand(0, 1);
        Notification third = shadowOf(notifications).getAllNotifications().stream().filter(n -> "Other service".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        // The second service's notification carries the post id in its tap intent too.
        assertEquals("p3", tapIntent(third).getStringExtra("post_id"));
    }

    @Test
    public void withForumNotificationsOffOnlyTheUnreadCountGrows() {
        // The forum flag is unset here, so both messages, even for the same post, only raise the
        // count and nothing is shown.
        deliver("p1");
        deliver("p1");
        assertEquals(2, new TinyDB(context()).getInt("MY_PREF_MSG_COUNT"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void dailyAlarmNotifiesAndOpensTheTip() {
        // With key 0 the alarm posts nothing; with key 1 it posts the daily notification, read
        // back below by id 200.
        new TimeAlarm().onReceive(context(), new Intent().putExtra("key", 0));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        new TimeAlarm().onReceive(context(), new Intent().putExtra("key", 1));
        Notification daily = shadowOf(notifications).getNotification(200);
        startMain(tapIntent(daily));
        // The tap leads to a dialog whose text field holds the day's tip, which must not be empty.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.editText1);
        assertFalse(tip.getText().toString().isEmpty());
    }

    @Test
    public void weeklyAlarmNotifiesAndOpensTheBabyMessages() {
        // The weekly alarm with key 1 posts its notification under id 201 with the new-week title.
        new WeeklyTimeAlarm().onReceive(context(), new Intent().putExtra("key", 1));
        Notification weekly = shadowOf(notifications).getNotification(201);
        assertEquals("New week started", shadowOf(weekly).getContentTitle().toString());
        startMain(tapIntent(weekly));
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.message_grid);
        // The dialog opened from the weekly tap lists 14 messages in its grid.
        assertEquals(14, grid.getAdapter().getCount());
    }

    @Test
    public void messagingTokenIsKeptLocallyAndInTheUsersDocument() {
        String uid = signIn("mum@example.com");
        // Starting the main screen with a signed-in user stores the messaging token both in local
        // preferences and in that user's document.
        startMain(new Intent());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, new SharedPreferencesHelper(context()).getString("token", null));
        assertEquals(token, document("User", uid).get("token"));
    }
}
