/*
 * Checks the screen that shows one forum post with its answers. setUp signs in the owner, gives
 * the owner's User document a push token and adds post p1. openPost starts AnswerThePostActivity
 * with the extras a list tap supplies and idles so its Firestore reads and listeners run. Each
 * test clicks views, then reads results back from the stub Firestore through document and answers;
 * PushCapture records the push request that an answer sends.
 */
package com.quamenix.engpregnancy;

import static com.quamenix.engpregnancy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.quamenix.engpregnancy.activities.AddPostActivity;
import com.quamenix.engpregnancy.activities.AnswerThePostActivity;
import com.quamenix.engpregnancy.activities.LoginActivity;
import com.quamenix.engpregnancy.model.Answers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Post screen: views, live answers, like, report, owner edit and delete, answers with their push. */
@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {
    /**
     * The post's author, signed in during setUp; tests that sign someone else in use it to check
     * owner-only views and push targets.
     */
    private String ownerUid;

    @Before
    public void setUp() {
        resetServices();
        ownerUid = signIn("owner@example.com");
        // The answer push must be addressed to this token, which the answer test checks in the
        // "to" field.
        FirebaseFirestore.getInstance().collection("User").document(ownerUid).update("token", "owner-token");
        // The like assertions below show that p1's array starts as just "p1".
        addPost("p1", ownerUid, "Can I eat fish?", true, System.currentTimeMillis(), 0, "p1");
    }

    /** The extras that the forum list hands over on a tap. */
    private static ActivityController<AnswerThePostActivity> openPost(String ownerUid) {
        Intent intent = new Intent()
                .putExtra("post_id", "p1").putExtra("post_view", 3).putExtra("post_time", "01-Jan-2026  9:00 AM")
                .putExtra("post_person_name", "Author").putExtra("post_image_url", "").putExtra("post_person_image", "")
                .putExtra("user_id", ownerUid)
                .putExtra("arrayList", new ArrayList<>(List.of("p1")))
                .putExtra("notificationArray", new ArrayList<>(List.of(ownerUid)));
        // setup runs create, start and resume; idling afterwards lets the pending Firestore
        // callbacks fill the screen.
        ActivityController<AnswerThePostActivity> post = Robolectric.buildActivity(AnswerThePostActivity.class, intent).setup();
        idle();
        return post;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stored answers of p1 directly from Firestore, independent of what the screen
     * lists.
     */
    private static List<QueryDocumentSnapshot> answers() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("Post").document("p1").collection("Answers").get().getResult().forEach(found::add);
        return found;
    }

    @Test
    public void postScreenCountsTheViewAndLikesAndReports() {
        String uid = signIn("reader@example.com");
        ActivityController<AnswerThePostActivity> controller = openPost(ownerUid);
        AnswerThePostActivity post = controller.get();
        // After one opening with post_view 3 in the extras, the stored view count is 4 and the
        // screen shows 4.
        assertEquals(4L, document("Post", "p1").get("views"));
        assertEquals("4", text(post, R.id.pdTotalLikes));
        assertEquals("Can I eat fish?", text(post, R.id.idPostText));
        // Edit and delete stay hidden because the signed-in reader is not the post's owner.
        assertEquals(View.GONE, post.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.delete).getVisibility());

        ImageView like = post.findViewById(R.id.likeImage);
        like.performClick();
        idle();
        // A like appends the reader's uid to the array and the shown total becomes 2, the array's
        // size; the second click removes the uid again.
        assertEquals(Arrays.asList("p1", uid), document("Post", "p1").get("array"));
        assertEquals("2", text(post, R.id.totalLikes));
        // getCreatedFromResId tells which drawable the icon was loaded from: the filled thumb
        // marks a like, the outlined one no like.
        assertEquals(R.drawable.ic_baseline_thumb_up_24, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        idle();
        assertEquals(List.of("p1"), document("Post", "p1").get("array"));
        assertEquals(R.drawable.ic_baseline_thumb_up_off_alt_24, shadowOf(like.getDrawable()).getCreatedFromResId());

        post.findViewById(R.id.reportPost).performClick();
        idle();
        // Reporting writes a Reports document under the post's id with uid "REPORT" and shows the
        // report toast.
        assertEquals("REPORT", document("Reports", "p1").get("uid"));
        assertEquals(post.getString(R.string.report_post), ShadowToast.getTextOfLatestToast());

        // A second post screen, opened over this one, leaves this one on its own post.
        addPost("p2", ownerUid, "Can I run?", true, System.currentTimeMillis(), 0, "p2");
        // This second screen gets only a few extras; afterwards the like on the first screen still
        // lands on p1 and p2's array stays untouched, so each screen keeps its own post.
        Robolectric.buildActivity(AnswerThePostActivity.class, new Intent().putExtra("post_id", "p2").putExtra("user_id", ownerUid)
                .putExtra("arrayList", new ArrayList<>(List.of("p2")))).setup();
        idle();
        like.performClick();
        idle();
        assertEquals(Arrays.asList("p1", uid), document("Post", "p1").get("array"));
        assertEquals(List.of("p2"), document("Post", "p2").get("array"));

        // Closed, the screen hears of no more changes to the post.
        controller.pause().stop().destroy();
        FirebaseFirestore.getInstance().collection("Post").document("p1").update("description", "Can I eat tuna?");
        idle();
        assertEquals("Can I eat fish?", text(post, R.id.idPostText));
    }

    @Test
    public void answerIsStoredListedLiveAndPushedToTheParticipants() throws Exception {
        // Starts signed out, so the first submit must go through the login screen.
        FirebaseAuth.getInstance().signOut();
        // The server key stored here comes back in the push's Authorization header below.
        FirebaseFirestore.getInstance().collection("ServerKey").document("1w16z7sl2VCikV9IvwLZ").set(java.util.Map.of("key", "server-key"));
        // Routes HTTPS through PushCapture and empties its queue, so the poll below sees only this
        // test's request.
        PushCapture.install();
        ActivityController<AnswerThePostActivity> controller = openPost(ownerUid);
        AnswerThePostActivity post = controller.get();

        // Answering signed out goes through the login and back to this screen.
        post.findViewById(R.id.submitanswer).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        // The login screen is built directly; signing in there as Reader supplies the uid and name
        // the answer will carry.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginName)).setText("Reader");
        ((EditText) login.findViewById(R.id.loginEmail)).setText("reader@example.com");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("secret");
        login.findViewById(R.id.loginBtn).performClick();
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        // Pausing and resuming the post screen stands for coming back to it from the login.
        controller.pause().resume();

        post.findViewById(R.id.submitanswer).performClick();
        // With the answer field empty, submitting only shows the required-text toast and stores
        // nothing.
        assertEquals(post.getString(R.string.forum_text_required), ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.edtAnswer)).setText("Yes, well cooked.");
        post.findViewById(R.id.submitanswer).performClick();
        idle();
        List<QueryDocumentSnapshot> stored = answers();
        assertEquals(1, stored.size());
        assertEquals("Yes, well cooked.", stored.get(0).get("answer"));
        assertEquals(uid, stored.get(0).get("uid"));
        assertEquals("Reader", stored.get(0).get("personName"));
        // One answer raises the post's answer count to 1 and adds the answerer's uid after the
        // owner's in notificationarray.
        assertEquals(1L, document("Post", "p1").get("answers"));
        assertEquals(Arrays.asList(ownerUid, uid), document("Post", "p1").get("notificationarray"));
        assertEquals("1", text(post, R.id.textAnswers));
        RecyclerView list = post.findViewById(R.id.recyclerView);
        assertEquals("Yes, well cooked.", ((TextView) row(list, 0).findViewById(R.id.answerText)).getText().toString());

        // The request may be sent from another thread, so the test waits up to ten seconds for
        // PushCapture to record it.
        String[] request = PushCapture.REQUESTS.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("https://fcm.googleapis.com/fcm/send", request[0]);
        // The second entry is the Authorization header's value list turned into a string, hence
        // the brackets.
        assertEquals("[key=server-key]", request[1]);
        JSONObject json = new JSONObject(request[2]);
        // The push goes to the owner's token, and its message ends with the answerer's name.
        assertEquals("owner-token", json.getString("to"));
        JSONObject data = json.getJSONObject("data");
        assertEquals("notificationAns", data.getString("Ans_notification"));
        assertEquals("p1", data.getString("post_id"));
        assertEquals(ownerUid, data.getString("user_id"));
        assertTrue(data.getString("message").endsWith("Reader"));

        ((CheckBox) post.findViewById(R.id.anonymousChkBox)).setChecked(true);
        ((EditText) post.findViewById(R.id.edtAnswer)).setText("Ask your midwife.");
        post.findViewById(R.id.submitanswer).performClick();
        idle();
        // With the anonymous box checked, the stored personName is the anonymous string instead of
        // Reader.
        assertTrue(answers().stream().anyMatch(a -> post.getString(R.string.anonymous).equals(a.get("personName"))));
    }

    @Test
    public void ownerEditsDeletesAndEditsOwnAnswer() {
        // Seeds one answer written by the owner, so that answer's row offers an edit button.
        FirebaseFirestore.getInstance().collection("Post").document("p1").collection("Answers").document("a1")
                .set(new Answers("First answer", ownerUid, "Owner", "", new Timestamp(new Date())));
        storeDate(midnight(-100), 0);
        MainPregActivity main = startMain(new Intent()).get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        RecyclerView forum = main.findViewById(R.id.idRVCourses);
        row(forum, 0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        AnswerThePostActivity post = Robolectric.buildActivity(AnswerThePostActivity.class, open.intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, post.findViewById(R.id.edit).getVisibility());

        post.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Can I eat fish?", edit.getStringExtra("post_description"));

        RecyclerView list = post.findViewById(R.id.recyclerView);
        // The answer's edit button opens a dialog prefilled with the stored text; confirming
        // writes the new text back.
        row(list, 0).findViewById(R.id.answerEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText answer = dialog.findViewById(R.id.edtAnswer);
        assertEquals("First answer", answer.getText().toString());
        answer.setText("Edited answer");
        dialog.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals("Edited answer", answers().get(0).get("answer"));

        // Deleting removes the post document and finishes the screen with RESULT_OK.
        post.findViewById(R.id.delete).performClick();
        idle();
        assertFalse(document("Post", "p1").exists());
        assertTrue(post.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // Handing that result back to the main screen makes the forum list drop the post, leaving
        // no rows.
        shadowOf(main).receiveResult(open.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        idle();
        assertEquals(0, forum.getAdapter().getItemCount());
    }
}
