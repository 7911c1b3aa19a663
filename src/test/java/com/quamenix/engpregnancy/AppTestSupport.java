/*
 * Gives the tests shared setup and lookups. resetServices and storeDate put the app in a known
 * state, and signIn and addPost seed User and Post documents shaped as the app writes them.
 * startMain, row, withText and latestDialogMessage drive and read the UI. Store calls read results
 * straight from each returned task's getResult. idle runs the main looper's queued work, so
 * callers idle after any step whose effects arrive through posted callbacks.
 */
package com.quamenix.engpregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** What the tests share: a clean store, a stored pregnancy date, a signed-in user, the main screen. */
public final class AppTestSupport {
    /**
     * Kept long so that midnight computes daysFromToday * DAY in long arithmetic: -100 days is
     * -8,640,000,000 ms, beyond the range of int.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Empties the process-wide database stand-in and signs out. */
    public static void resetServices() {
        // Signing out first means every test starts without a user.
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        for (String collection : new String[]{"Post", "User", "Reports", "ServerKey"}) {
            for (QueryDocumentSnapshot doc : db.collection(collection).get().getResult()) {
                // Answers documents are deleted one by one before their parent, since deleting a
                // Firestore document leaves its subcollections in place.
                for (QueryDocumentSnapshot answer : db.collection(collection).document(doc.getId()).collection("Answers").get().getResult()) {
                    db.collection(collection).document(doc.getId()).collection("Answers").document(answer.getId()).delete();
                }
                db.collection(collection).document(doc.getId()).delete();
            }
        }
        idle();
    }

    /** Midnight of the day that lies this many days from today (negative: in the past). */
    public static long midnight(int daysFromToday) {
        // Example: midnight(-100) is the value getTodayDateWithZeroTime gives for now, minus 100
        // days in milliseconds.
        return PregnancyHelper.getTodayDateWithZeroTime(System.currentTimeMillis()) + daysFromToday * DAY;
    }

    /** Stores the date as the intro's Done does: type 0 = first day of the last period, 1 = due date. */
    public static void storeDate(long millis, int type) {
        TinyDB tinyDB = new TinyDB(context());
        tinyDB.putLong("PREF_ENTERED_DATE", millis);
        tinyDB.putInt("PREF_DATE_TYPE", type);
        tinyDB.putInt("PREF_BABYAPP_AD", 1);
    }

    public static ActivityController<MainPregActivity> startMain(Intent intent) {
        ActivityController<MainPregActivity> controller = Robolectric.buildActivity(MainPregActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static String signIn(String email) {
        // Every account shares one password, and the returned uid becomes the User document's id,
        // so document("User", uid) finds it later.
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret").getResult().getUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        // The name is built from the email, and that is the name the profile screen is expected to
        // show.
        user.put("name", "Name of " + email);
        user.put("email", email);
        user.put("image_url", "");
        user.put("token", "token-" + email);
        FirebaseFirestore.getInstance().collection("User").document(uid).set(user);
        return uid;
    }

    /** A post as AddPostActivity writes it. */
    public static void addPost(String id, String uid, String text, boolean status, long time, int answers, String... likes) {
        // Each uid in likes goes into array, so addPost("p1", "a", ..., "p1") shows a count of 1.
        // views is always 3, likes always 0, and notificationarray starts as just the author's
        // uid.
        Map<String, Object> post = new HashMap<>();
        post.put("description", text);
        post.put("imageUrl", "");
        post.put("status", status);
        post.put("uid", uid);
        post.put("personName", "Author " + uid);
        post.put("personImage", "");
        post.put("answers", answers);
        post.put("views", 3);
        post.put("likes", 0);
        post.put("timestamp", new Timestamp(new Date(time)));
        post.put("array", new ArrayList<>(Arrays.asList(likes)));
        post.put("notificationarray", new ArrayList<>(Arrays.asList(uid)));
        FirebaseFirestore.getInstance().collection("Post").document(id).set(post);
    }

    public static DocumentSnapshot document(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    public static void goOffline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The first view under root whose text is this one. */
    public static View withText(View root, CharSequence text) {
        // Searches depth first, children by index, so the first match in that order wins; texts
        // compare as plain strings, and null comes back when nothing matches.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the dialog shown last. */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the platform android.R.id.message view; with no dialog shown, or one lacking that
        // view, this throws NullPointerException.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out, as a frame would, and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        // Without measure and layout no holders are bound and findViewHolderForAdapterPosition
        // returns null; a position outside the fixed 1080 by 4000 area also gets none, and
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
