/*
 * Drives the forum screens under Robolectric: the main screen's forum tab, liking from the list
 * and from a post, login, adding and editing a post, the profile, and the user's own posts. Each
 * test starts from setUp's empty store and seeds documents through AppTestSupport. It then clicks
 * real views and checks both what is shown and what was written to the store, calling idle after
 * each step whose results arrive later. Private helpers cover picking a picture through the
 * permission and result flow, pulling to refresh, and reading row texts.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.quamenix.engpregnancy.activities.AddPostActivity;
import com.quamenix.engpregnancy.activities.AnswerThePostActivity;
import com.quamenix.engpregnancy.activities.LoginActivity;
import com.quamenix.engpregnancy.activities.My_Post_Activity;
import com.quamenix.engpregnancy.activities.ProfileScreenActivity;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Picked pictures are decoded, hence native graphics. Forum list, like, login, add and edit, profile, my posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumTest {

    /**
     * Runs before each test: the store is emptied, no one is signed in, and the stored pregnancy
     * date is a last period (type 0) that began 100 days ago.
     */
    @Before
    public void setUp() {
        resetServices();
        storeDate(midnight(-100), 0);
        // Points the stubs.storage.dir property at the app's cache directory, the same directory
        // pickedPicture writes to.
        System.setProperty("stubs.storage.dir", context().getCacheDir().getPath());
    }

    private static MainPregActivity openForum(Intent intent) {
        // Index 2 is the forum tab; the idle after selecting it lets the list load before callers
        // read rows.
        MainPregActivity main = startMain(intent).get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        return main;
    }

    private static Set<String> shownTexts(RecyclerView list) {
        // Returns a set, so row order is ignored and equal texts count once; each row is laid out
        // through row before its idPostText is read.
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(R.id.idPostText)).getText().toString());
        }
        return texts;
    }

    private static Uri pickedPicture() throws Exception {
        // Copies the raw bytes of the ultra drawable into picked.png, giving a picture that can be
        // read, whereas the missing.png Uri names a file that was never written.
        File picture = new File(context().getCacheDir(), "picked.png");
        try (InputStream in = context().getResources().openRawResource(R.drawable.ultra);
             FileOutputStream out = new FileOutputStream(picture)) {
            out.write(in.readAllBytes());
        }
        return Uri.fromFile(picture);
    }

    private static void pick(Activity activity, int pickControl, Uri picture) {
        // Granting the permission up front makes the click start the ACTION_PICK intent at once
        // instead of asking; the result then answers that very intent with RESULT_OK and the
        // picture as data.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(pickControl).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** A picture that can't be read is not uploaded: the screen says so and waits no more. */
    private static void assertUploadFailureShown(Activity activity) {
        assertEquals(activity.getString(R.string.forum_upload_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Takes the listener the screen registered from the private mListener field and calls
        // onRefresh as a finished swipe would. No idle follows, so each caller decides whether the
        // reload completes before it goes on.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Before the photo permission is granted: a denial says it is needed, a grant says so and picks. */
    private static void assertPermissionToasts(Activity activity, int pickControl) {
        activity.findViewById(pickControl).performClick();
        // The request code from the first click is reused for both results so that each reaches
        // the same handler; each toast check must come right after its own result, since only the
        // latest toast is read.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.forum_storage_permission), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.forum_storage_required), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void forumListsApprovedNewestPostsSearchesAndRefreshes() throws Exception {
        long now = System.currentTimeMillis();
        addPost("p1", "a", "first question", true, now - 3_600_000, 0);
        addPost("p2", "b", "second question", true, now - 7_200_000, 2);
        addPost("p3", "c", "waiting for review", false, now - 1_800_000, 0);
        addPost("p4", "d", "old question", true, now - 10 * DAY, 5);
        // Two unread messages stored beforehand become the number on the forum tab's badge.
        new TinyDB(context()).putInt("MY_PREF_MSG_COUNT", 2);
        // With forumLimit 3 the newest three are p3 (30 minutes old), p1 (1 hour) and p2 (2
        // hours). p3 is not approved, so only p1 and p2 show, and p4, ten days old, is cut by the
        // limit.
        MainPregActivity main = startMain(new Intent().putExtra("forumLimit", 3L)).get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabAt(2).getBadge().getNumber());

        tabs.getTabAt(2).select();
        idle();
        RecyclerView list = main.findViewById(R.id.idRVCourses);
        assertEquals(new HashSet<>(Arrays.asList("first question", "second question")), shownTexts(list));
        // Opening the forum removes the badge and zeroes the stored count.
        assertNull(tabs.getTabAt(2).getBadge());
        assertEquals(0, new TinyDB(context()).getInt("MY_PREF_MSG_COUNT"));

        ((EditText) main.findViewById(R.id.search)).setText("SECOND");
        // The search text SECOND matches second question, so matching ignores case.
        assertEquals(Set.of("second question"), shownTexts(list));
        // Position 0 of the filtered list is p2, so the click must open p2 by its author b, not
        // whatever sits first in the full list.
        row(list, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("p2", open.getStringExtra("post_id"));
        assertEquals("b", open.getStringExtra("user_id"));
        ((EditText) main.findViewById(R.id.search)).setText("");
        assertEquals(2, list.getAdapter().getItemCount());

        addPost("p5", "e", "fresh question", true, now, 0);
        // The refresh reruns the limited query: now p5, p3 and p1 are the newest three, p3 stays
        // hidden, and p2 drops out.
        pullToRefresh(main.findViewById(R.id.swipe_refresh));
        idle();
        assertEquals(Set.of("fresh question", "first question"), shownTexts(list));
    }

    @Test
    public void likeFromTheListAddsAndRemovesTheUser() {
        String uid = signIn("mum@example.com");
        // The trailing p1 is one like already in array, so the count starts at 1 without the
        // user's like.
        addPost("p1", "a", "a question", true, System.currentTimeMillis(), 0, "p1");
        MainPregActivity main = openForum(new Intent());
        RecyclerView list = main.findViewById(R.id.idRVCourses);
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.totalLikes)).getText().toString());

        // The first tap appends the user's uid to array and to notificationarray, which began with
        // the author a, and the row count becomes 2.
        row(list, 0).findViewById(R.id.totalLikes).performClick();
        idle();
        assertEquals(Arrays.asList("p1", uid), document("Post", "p1").get("array"));
        assertEquals(Arrays.asList("a", uid), document("Post", "p1").get("notificationarray"));
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.totalLikes)).getText().toString());

        // A second tap takes the uid out of array again and the count returns to 1.
        row(list, 0).findViewById(R.id.totalLikes).performClick();
        idle();
        assertEquals(List.of("p1"), document("Post", "p1").get("array"));
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.totalLikes)).getText().toString());

        // A like on a search result shows on its row, whatever its place in the whole list.
        addPost("p2", "b", "other question", true, System.currentTimeMillis(), 0, "p2");
        // Reopening the forum loads p2 as well, so each search below leaves a different post at
        // position 0.
        main = openForum(new Intent());
        list = main.findViewById(R.id.idRVCourses);
        for (String text : List.of("a question", "other question")) {
            ((EditText) main.findViewById(R.id.search)).setText(text);
            row(list, 0).findViewById(R.id.totalLikes).performClick();
            idle();
            // Each post began with one like of its own id, so 2 here means the tap liked the post
            // on this row.
            assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.totalLikes)).getText().toString());
        }
    }

    @Test
    public void forumActionsWithoutAUserOpenTheLoginThatStoresTheUser() {
        MainPregActivity main = openForum(new Intent());
        // With nobody signed in, the add button, the profile view and, further down, a like each
        // start LoginActivity instead of their own action.
        main.findViewById(R.id.floatingActionButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.profile_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        addPost("p1", "a", "a question", true, System.currentTimeMillis(), 0);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Leaving the forum tab and coming back reloads the list, so p1, added after opening, now
        // has a row.
        idle();
        row(main.findViewById(R.id.idRVCourses), 0).findViewById(R.id.totalLikes).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This stored device token is what the login copies into the User document's token field.
        new SharedPreferencesHelper(context()).setString("token", "device-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginEmail)).setText("mum@example.com");
        // With only the email filled in, login shows the fields-required toast and signs nobody
        // in.
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.forum_login_fields_required), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        ((EditText) login.findViewById(R.id.loginName)).setText("Sara");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("secret");
        // With name, email and password filled in, login signs in and finishes. It writes the User
        // document and stores name, email and an empty dp, matching the empty image_url.
        login.findViewById(R.id.loginBtn).performClick();
        idle();
        assertTrue(login.isFinishing());
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals(uid, document("User", uid).get("uid"));
        assertEquals("Sara", document("User", uid).get("name"));
        assertEquals("mum@example.com", document("User", uid).get("email"));
        assertEquals("", document("User", uid).get("image_url"));
        assertEquals("device-token", document("User", uid).get("token"));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context());
        assertEquals("Sara", prefs.getString("name", null));
        assertEquals("mum@example.com", prefs.getString("email", null));
        assertEquals("", prefs.getString("dp", null));
    }

    @Test
    public void addPostNeedsTextUploadsThePictureAndEditOverwrites() throws Exception {
        String uid = signIn("mum@example.com");
        new SharedPreferencesHelper(context()).setString("name", "Sara");
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        // Posting with no text is refused with the text-required toast.
        add.findViewById(R.id.postIt).performClick();
        assertEquals(add.getString(R.string.forum_text_required), ShadowToast.getTextOfLatestToast());

        assertPermissionToasts(add, R.id.addMeme);
        // This Uri names a file that doesn't exist, so posting fails the upload and the screen
        // stays open for another try.
        pick(add, R.id.addMeme, Uri.fromFile(new File(context().getCacheDir(), "missing.png")));
        ((EditText) add.findViewById(R.id.postText)).setText("Is walking safe?");
        add.findViewById(R.id.postIt).performClick();
        idle();
        assertUploadFailureShown(add);
        assertFalse(add.isFinishing());
        // With a readable picture the post goes through. The screen finishes, and the single Post
        // document holds the text, status true, the uid, the name stored under name, and zero
        // answers.
        pick(add, R.id.addMeme, pickedPicture());
        add.findViewById(R.id.postIt).performClick();
        idle();
        assertTrue(add.isFinishing());
        String postId = FirebaseFirestoreHolder.onlyPostId();
        assertEquals("Is walking safe?", document("Post", postId).get("description"));
        assertEquals(true, document("Post", postId).get("status"));
        assertEquals(uid, document("Post", postId).get("uid"));
        assertEquals("Sara", document("Post", postId).get("personName"));
        assertEquals(0L, document("Post", postId).get("answers"));
        String imageUrl = (String) document("Post", postId).get("imageUrl");
        // The picture is stored as a file URI whose file exists.
        assertTrue(imageUrl.startsWith("file:"));
        assertTrue(new File(Uri.parse(imageUrl).getPath()).exists());

        MainPregActivity main = openForum(new Intent());
        row(main.findViewById(R.id.idRVCourses), 0).performClick();
        AnswerThePostActivity post = Robolectric.buildActivity(AnswerThePostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The post is liked before it is edited, so the edit below must keep that like.
        post.findViewById(R.id.likeImage).performClick();
        idle();
        post.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        AddPostActivity editor = Robolectric.buildActivity(AddPostActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.postText)).setText("Is swimming safe?");
        ((android.widget.CheckBox) editor.findViewById(R.id.checkbox)).setChecked(true);
        // With the checkbox ticked, saving overwrites the text and shows the poster as the
        // anonymous string with an empty image.
        editor.findViewById(R.id.postIt).performClick();
        idle();
        assertEquals("Is swimming safe?", document("Post", postId).get("description"));
        assertEquals(true, document("Post", postId).get("status"));
        // The edit keeps the picture and keeps array as the post id followed by the user's like;
        // it writes views back from the post_views extra the post screen passed.
        assertEquals(imageUrl, document("Post", postId).get("imageUrl"));
        assertEquals(List.of(postId, uid), document("Post", postId).get("array"));
        assertEquals((long) edit.getIntExtra("post_views", -1), document("Post", postId).get("views"));
        assertEquals(editor.getString(R.string.anonymous), document("Post", postId).get("personName"));
        assertEquals("", document("Post", postId).get("personImage"));
    }

    @Test
    public void profileShowsSavesPhotoListsPostsAndLogsOut() throws Exception {
        String uid = signIn("mum@example.com");
        com.google.firebase.FirebaseApp.initializeApp(context());
        ProfileScreenActivity profile = Robolectric.buildActivity(ProfileScreenActivity.class).setup().get();
        idle();
        // Email and name come from the User document that signIn wrote.
        assertEquals("mum@example.com", ((TextView) profile.findViewById(R.id.email)).getText().toString());
        assertEquals("Name of mum@example.com", ((TextView) profile.findViewById(R.id.name)).getText().toString());

        ((EditText) profile.findViewById(R.id.name)).setText("");
        // An empty name is refused with the name-required toast.
        profile.findViewById(R.id.txtSave).performClick();
        assertEquals(profile.getString(R.string.forum_name_required), ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.name)).setText("Sara");
        // A valid name is written both to the User document and to the name preference.
        profile.findViewById(R.id.txtSave).performClick();
        idle();
        assertEquals("Sara", document("User", uid).get("name"));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context());
        assertEquals("Sara", prefs.getString("name", null));

        assertPermissionToasts(profile, R.id.profile_image);
        // Picking a picture uploads at once, with no save tap. A missing file shows the failure; a
        // readable one puts a file URI in image_url and the same value in dp.
        pick(profile, R.id.profile_image, Uri.fromFile(new File(context().getCacheDir(), "missing.png")));
        assertUploadFailureShown(profile);
        pick(profile, R.id.profile_image, pickedPicture());
        String imageUrl = (String) document("User", uid).get("image_url");
        assertTrue(imageUrl.startsWith("file:"));
        assertEquals(imageUrl, prefs.getString("dp", null));

        profile.findViewById(R.id.myPosts).performClick();
        assertEquals(My_Post_Activity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Logout signs out and sets name, email and dp to empty strings rather than removing them.
        profile.findViewById(R.id.logout).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", prefs.getString("name", null));
        assertEquals("", prefs.getString("email", null));
        assertEquals("", prefs.getString("dp", null));
    }

    @Test
    public void myPostsListsOnlyTheUsersPostsAndOpensOne() throws Exception {
        String uid = signIn("mum@example.com");
        addPost("mine", uid, "my question", true, System.currentTimeMillis(), 1);
        addPost("theirs", "other", "their question", true, System.currentTimeMillis(), 1);
        // Only mine, whose uid is the signed-in user's, is listed; theirs, by other, is not.
        My_Post_Activity myPosts = Robolectric.buildActivity(My_Post_Activity.class).setup().get();
        idle();
        RecyclerView list = myPosts.findViewById(R.id.recyclerview);
        assertEquals(Set.of("my question"), shownTexts(list));
        // Pulled to refresh, the rows stay usable until the new ones arrive, which replace them.
        pullToRefresh(myPosts.findViewById(R.id.swipeLayout));
        // The row is clicked before idle, while the reload is pending, and still opens mine. Once
        // idle runs, the list holds one row, replaced rather than doubled.
        row(list, 0).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        Intent open = shadowOf(myPosts).getNextStartedActivity();
        assertEquals(AnswerThePostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("mine", open.getStringExtra("post_id"));

        AnswerThePostActivity post = Robolectric.buildActivity(AnswerThePostActivity.class, open).setup().get();
        // mine was seeded with an empty array, so one like leaves just the user's uid there and
        // the screen shows 1.
        post.findViewById(R.id.likeImage).performClick();
        idle();
        assertEquals(List.of(uid), document("Post", "mine").get("array"));
        assertEquals("1", ((TextView) post.findViewById(R.id.totalLikes)).getText().toString());
    }
}
