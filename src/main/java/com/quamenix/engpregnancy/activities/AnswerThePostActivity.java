/*
 * Shows one forum post passed in through Intent extras and lets a signed-in user like it, report
 * it, answer it (optionally as anonymous) and, as its author, edit or delete it. onCreate reads
 * the extras, starts two Firestore snapshot listeners, one on the post document and one on its
 * Answers subcollection, and wires the button handlers; onDestroy removes both listeners.
 * Submitting runs SaveAnswer, which on success calls addAnswer to raise the post's answer counter,
 * while fetchTokens collects device tokens for the uids in notificationArray and sendNotifications
 * posts one push request per token with the key loaded by readKey. Editing an answer goes from the
 * adapter through update into the inner CustomDialogClass. State shared by these paths includes
 * the likes list arrayList, the anonymous flag check and the profile fields name and dp set in
 * onResume.
 */
package com.quamenix.engpregnancy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.TinyDB;
import com.quamenix.engpregnancy.adapter.AnswerAdapter;
import com.quamenix.engpregnancy.config.Config;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;
import com.quamenix.engpregnancy.databinding.ActivityAnswerThePostBinding;
import com.quamenix.engpregnancy.databinding.CustomDailogueBinding;
import com.quamenix.engpregnancy.helper.UpdateIntetface;
import com.quamenix.engpregnancy.model.Answers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerThePostActivity extends AppCompatActivity implements UpdateIntetface {
    /**
     * Id of the post document in the "Post" collection, taken from the Intent; every listener,
     * update and delete in this class addresses that document, so it must be present before
     * onCreate registers the listeners.
     */
    public String post_id;

    /**
     * Answer count, overwritten from the "answers" field on each post snapshot and raised by one
     * locally in addAnswer; it is also handed to the editor and put into the notification payload.
     */
    public int post_answer;
    /**
     * View count from the "post_view" extra, 0 when absent; addView displays it plus one.
     */
    public int post_views;
    /**
     * Mirrors the anonymous checkbox; it decides both what name SaveAnswer stores and what name
     * the notification message carries.
     */
    boolean check = false;
    /**
     * Uid of the post's author; onResume compares it with the signed-in uid to decide whether edit
     * and delete are offered.
     */
    String user_id;
    String imageUrl;
    /**
     * Starts empty so sendNotifications does nothing until readKey's asynchronous read has stored
     * a value.
     */
    String key = "";
    String post_time;
    Answers answers;
    private FirebaseFirestore db;
    /**
     * Kept so onDestroy can detach both listeners.
     */
    private ListenerRegistration postListener, answersListener;
    /**
     * Uids that liked the post; its size is the like count shown, and the like button changes it
     * only after the matching Firestore update succeeds.
     */
    ArrayList<String> arrayList;
    /**
     * Uids to notify when an answer is submitted; the Intent value replaces the empty list created
     * in onCreate and can be null, which is why submit checks for null.
     */
    ArrayList<String> notificationArray;
    /**
     * Device tokens gathered by fetchTokens, cleared at the start of each successful fetch.
     */
    List<String> tokensList;
    String description, postNotification, personName, post_person_image;
    /**
     * Current user's display name and profile image, reloaded from preferences in every onResume
     * and used for non-anonymous answers and the notification message.
     */
    String name, dp;
    ActivityAnswerThePostBinding binding;
    private ArrayList<Answers> answersArrayList;
    private AnswerAdapter answerAdapter;
    private TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerThePostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = FirebaseFirestore.getInstance();
        answersArrayList = new ArrayList<>();
        notificationArray = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the UpdateIntetface, so the adapter's edit action lands in
        // update(position); the shared answersArrayList is filled later by getAnswer.
        answerAdapter = new AnswerAdapter(this, answersArrayList, this, answerAdapter, binding.textAnswers);
        binding.recyclerView.setAdapter(answerAdapter);
        tokensList = new ArrayList<>();

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView) findViewById(R.id.adPostView);
        adView.loadAd(adRequest);

        binding.anonymousChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                check = b;
            }
        });

        // All post data shown at first comes from these extras; only the answer count and
        // description are later refreshed from Firestore.
        user_id = getIntent().getStringExtra("user_id");
        post_id = getIntent().getStringExtra("post_id");
        arrayList = getIntent().getStringArrayListExtra("arrayList");
        notificationArray = getIntent().getStringArrayListExtra("notificationArray");
        personName = getIntent().getStringExtra("post_person_name");
        post_time = getIntent().getStringExtra("post_time");
        post_views = getIntent().getIntExtra("post_view", 0);
        imageUrl = getIntent().getStringExtra("post_image_url");
        postNotification = getIntent().getStringExtra("Ans_notification");
        post_person_image = getIntent().getStringExtra("post_person_image");
        tinydb = new TinyDB(AnswerThePostActivity.this);
        // The like count is shown only when the caller supplied the likes list.
        if (arrayList != null)
            binding.totalLikes.setText(arrayList.size() + "");

        // The thumb icon is filled when the current uid is already in the likes list; for a
        // signed-out user the icon is left as the layout defines it.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (arrayList != null && arrayList.contains(FirebaseAuth.getInstance().getCurrentUser().getUid()))
                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_24));
            else
                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_off_alt_24));
        }
        Glide.with(this).load(imageUrl).into(binding.idImage);
        Glide.with(this)
                .load(post_person_image)
                .placeholder(R.drawable.ic_profile)
                .dontAnimate()
                .into(binding.postUserImage);

        binding.idTime.setText(post_time);

        // Started early so the key is usually loaded before the user can submit; if it has not
        // arrived, notifications for that submit are skipped.
        readKey();

        // Fires on every server change to the post, keeping the answer count and description
        // current; the displayed name still comes from the Intent, not the document.
        postListener = db.collection("Post").document(post_id).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
                if (error == null && snapshot.exists()) {
                    // Going through toString lets the field parse whether stored as a number or a
                    // string, for example 3 or "3" both give 3.
                    post_answer = Integer.parseInt(snapshot.get("answers").toString());
                    description = snapshot.get("description").toString();
                    binding.textAnswers.setText(post_answer + "");
                    binding.idName.setText(personName);
                    binding.idPostText.setText(description);
                }
            }
        });

        // Toggles the like: a uid not in the list is added with arrayUnion, otherwise removed with
        // arrayRemove; the local list, icon and count change only on success, so a failed write
        // leaves the screen as it was.
        binding.likeImage.setOnClickListener(view -> {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                if (!arrayList.contains(uid)) {
                    Map<String, Object> addUserToArrayMap = new HashMap<>();
                    addUserToArrayMap.put("array", FieldValue.arrayUnion(uid));
                    db.collection("Post").document(post_id).update(addUserToArrayMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_24));
                                arrayList.add(uid);
                                binding.totalLikes.setText("" + arrayList.size());
                                Config.dismissProgressDialog();
                            } else {
                                Config.dismissProgressDialog();
                            }
                        }
                    });
                } else {
                    //for remove use only 'FieldValue.arrayRemove()'
                    db.collection("Post").document(post_id).update("array", FieldValue.arrayRemove(uid)).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                // For a list [a, b] and uid b, index 1 is removed and the count
                                // shows 1.
                                int index = arrayList.indexOf(uid);
                                arrayList.remove(index);
                                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_off_alt_24));
                                binding.totalLikes.setText("" + arrayList.size());
                                Config.dismissProgressDialog();
                            } else {
                                Config.dismissProgressDialog();
                            }
                        }
                    });
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.forum_login_required), Toast.LENGTH_SHORT).show();
            }
        });

        binding.reportPost.setOnClickListener(view -> {
            // The report reuses the Answers model with the post id as both text and id.
            Answers answers = new Answers(post_id, "REPORT", post_id, "", new Timestamp(new Date()));
            // Using the post id as the Reports document id means repeated reports of the same post
            // overwrite one document instead of adding more.
            db.collection("Reports").document(post_id).set(answers)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.report_post), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current values to AddPostActivity; description and post_answer are
                // those from the latest post snapshot, so they are still null and 0 if no snapshot
                // has arrived yet.
                Intent intent = new Intent(AnswerThePostActivity.this, AddPostActivity.class);
                intent.putExtra("post_description", description);
                intent.putExtra("post_image_url", imageUrl);
                intent.putExtra("post_views", post_views);
                intent.putExtra("post_id", post_id);
                intent.putExtra("post_comments", post_answer);
                intent.putExtra("arrayList", arrayList);
                intent.putExtra("notificationArray", notificationArray);
                startActivity(intent);
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success the result RESULT_OK with an "ok" extra tells the caller the post is
                // gone, then the screen closes; on failure a toast is shown and the screen stays.
                db.collection("Post").document(post_id).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_deleted_successfully), Toast.LENGTH_SHORT).show();
                        Config.dismissProgressDialog();
                        Intent intent = new Intent();
                        intent.putExtra("ok", "ok");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

        binding.submitanswer.setOnClickListener(view -> {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // Signed-out users are sent to LoginActivity and empty text is rejected; the field
                // is cleared at once, and SaveAnswer puts the text back if the write fails.
                if (!TextUtils.isEmpty(binding.edtAnswer.getText().toString())) {
                    SaveAnswer(post_id, binding.edtAnswer.getText().toString());
                    binding.edtAnswer.setText("");
                    // Token lookup starts right away in parallel with the save, not after it
                    // succeeds.
                    if (notificationArray != null)
                        fetchTokens(notificationArray);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.forum_text_required), Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(AnswerThePostActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        // getAnswer shows the progress dialog and attaches the answers listener; addView then
        // counts this opening as one view.
        getAnswer();
        addView();
    }


    /**
     * Reads the whole User collection and keeps the "token" of each user whose "uid" is in ids,
     * skipping the signed-in user so an author of an answer is not notified of their own answer;
     * one notification is then sent per kept token.
     */
    public void fetchTokens(ArrayList<String> ids) {
        System.out.println("IDS ARE:2" + ids);

        db.collection("User").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    tokensList.clear();
                    for (QueryDocumentSnapshot snapshot : task.getResult()) {
                        // Each matching user document needs both "uid" and "token" fields, since
                        // toString is called on their values.
                        if (ids != null && ids.contains(snapshot.getData().get("uid").toString())) {
                            String j = snapshot.getData().get("token").toString();
                            System.out.println("Token 234:" + j);
                            // Needs a signed-in user; the submit handler only calls this path
                            // after checking that.
                            if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals(snapshot.getData().get("uid").toString())) {
                                String token = snapshot.getData().get("token").toString();
                                tokensList.add(token);
                                System.out.println("Token 23:q" + token);
                            }
                        }
                    }
                }

                // Runs after the result is processed, so it sends to the tokens gathered by this
                // call.
                for (int i = 0; i < tokensList.size(); i++) {
                    sendNotifications(tokensList.get(i));
                    System.out.println("TOKENS: " + tokensList.get(i));
                }

            }
        });
    }

    /**
     * Builds a data-only message of the form {"to": token, "data": {...}} carrying the title, the
     * message and every post field the receiving app needs to reopen this post; nothing is sent
     * while key is null or empty.
     */
    public void sendNotifications(String usertoken) {
        if (key != null && !key.equals("")) {
            JSONObject json = new JSONObject();
            JSONObject dataJson = new JSONObject();

            try {
                dataJson.put("title", getResources().getString(R.string.forum_answer_notif_title));
                // The message ends with the anonymous label when the checkbox is set, otherwise
                // with the user's name from preferences.
                if (check)
                    dataJson.put("message", getResources().getString(R.string.forum_answer_notif_msg) + " " + getResources().getString(R.string.anonymous));
                else
                    dataJson.put("message", getResources().getString(R.string.forum_answer_notif_msg) + " " + name);

                dataJson.put("post_id", post_id);
                dataJson.put("post_view", post_views);
                dataJson.put("post_answer", post_answer);
                dataJson.put("post_person_name", personName);
                dataJson.put("post_description", description);
                dataJson.put("post_image_url", imageUrl);
                dataJson.put("post_person_image", post_person_image);
                dataJson.put("post_time", post_time);
                dataJson.put("user_id", user_id);
                dataJson.put("notificationArray", notificationArray);
                dataJson.put("arrayList", arrayList);
                // Marks the payload as an answer notification; onCreate reads the same
                // "Ans_notification" extra into postNotification.
                dataJson.put("Ans_notification", "notificationAns");

                json.put("to", usertoken); //token which you want to send
                json.put("data", dataJson);

            } catch (JSONException e) {
                e.printStackTrace();

                System.out.println("NET 56" + e.getMessage());
            }


            // POSTs the JSON to the Firebase Cloud Messaging send endpoint; both listeners are
            // empty, so success or failure is not shown to the user.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://fcm.googleapis.com/fcm/send", json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    }

                    ,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    // The loaded key is sent as "key=" followed by its value in the Authorization
                    // header.
                    header.put("Authorization", "key=" + key);
                    header.put("Content-Type", "application/json");
                    return header;
                }
            };
            // A new Volley queue is created for each notification.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // 60000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 60 s,
            // up to about two minutes in all.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            requestQueue.add(jsonObjectRequest);
        }
    }

    /**
     * Reads the "key" field of one fixed document in the "ServerKey" collection into key; a
     * missing document or a failed read leaves key empty, which keeps sendNotifications from
     * sending.
     */
    private void readKey() {
        String keyCollection = "ServerKey";
        db.collection(keyCollection).document("1w16z7sl2VCikV9IvwLZ")
                .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                if (snapshot.exists()) {
                    key = snapshot.get("key").toString();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }


    //for update view
    private void addView() {
        // Shows the incremented count at once without waiting for the server, for example an extra
        // of 7 shows 8; FieldValue.increment adds on the server, so concurrent viewers do not
        // overwrite each other's views.
        int view = post_views + 1;
        binding.pdTotalLikes.setText("" + view);
        db.collection("Post").document(post_id).update("views", FieldValue.increment(1))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Called only after an answer document is written; raises the local count and then the post's
     * "answers" field by one atomically, and the post listener later replaces post_answer with the
     * server value.
     */
    private void addAnswer() {
        post_answer++;
        binding.edtAnswer.setText("");
        if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals(user_id)) {
            db.collection("User")
                    .document(user_id)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            documentSnapshot.exists();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        }
        // The completion handler dismisses the progress dialog opened in SaveAnswer and confirms
        // the answer whether or not the increment itself succeeded.
        db.collection("Post").document(post_id).update("answers", FieldValue.increment(1))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Config.dismissProgressDialog();
                        binding.edtAnswer.setText("");
                        Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_answer_confirmation), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Each snapshot rebuilds the list from scratch (clear, then add every document oldest first by
     * timestamp), so edits, deletions and new answers from any user show without merging.
     */
    private void getAnswer() {
        Config.showProgressDialog(AnswerThePostActivity.this);
        answersArrayList.clear();
        answersListener = db.collection("Post").document(post_id).collection("Answers").orderBy("timestamp", Query.Direction.ASCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                if (error != null) {
                    Config.dismissProgressDialog();
                    return;
                }
                if (value != null) {
                    answersArrayList.clear();
                    for (QueryDocumentSnapshot doc : value) {
                        String doc_id = doc.getId();
                        // Each answer document must hold "answer", "uid", "personName",
                        // "personImage" and "timestamp"; toString on a missing field throws inside
                        // the listener.
                        String answer = doc.getData().get("answer").toString();
                        String user_id = doc.getData().get("uid").toString();
                        String personName = doc.getData().get("personName").toString();
                        String personImage = doc.getData().get("personImage").toString();
                        Date date = doc.getDate("timestamp");
                        // English locale keeps month abbreviations English whatever the device
                        // language; the pattern uses two spaces before a 12-hour time with AM/PM.
                        SimpleDateFormat sfd = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);

                        String time = sfd.format(date);
                        System.out.println("PER IMG: " + personImage);
                        answers = new Answers(answer, user_id, doc_id, personName, personImage, time);
                        answersArrayList.add(answers);
                        // The answers section becomes visible only when at least one document
                        // exists, so a post without answers keeps it hidden.
                        binding.answerLyt.setVisibility(View.VISIBLE);
                        binding.ansText.setVisibility(View.VISIBLE);
                    }
                    // The progress dialog is closed on every outcome: error, data or null value.
                    Config.dismissProgressDialog();
                    answerAdapter.notifyDataSetChanged();
                } else {
                    Config.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Checks the network first; otherwise only a toast is shown and the progress dialog is never
     * opened.
     */
    private void SaveAnswer(String post_id, String text) {
        if (Config.isNetworkAvailable(AnswerThePostActivity.this)) {
            Config.showProgressDialog(AnswerThePostActivity.this);

            Answers answers;
            // An anonymous answer stores the anonymous label and an empty image, but still records
            // the real uid.
            if (check)
                answers = new Answers(text, FirebaseAuth.getInstance().getCurrentUser().getUid(), getResources().getString(R.string.anonymous), "", new Timestamp(new Date()));
            else
                answers = new Answers(text, FirebaseAuth.getInstance().getCurrentUser().getUid(), name, dp, new Timestamp(new Date()));

            // document() with no id creates a new document each time, so every submit adds a
            // separate answer.
            db.collection("Post").document(post_id).collection("Answers").document().set(answers)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // After the answer is written, the answerer's uid is added to the
                            // post's "notificationarray" with arrayUnion, which keeps one entry
                            // per uid however many answers they post.
                            Map<String, Object> addUserToArrayMap = new HashMap<>();
                            addUserToArrayMap.put("notificationarray", FieldValue.arrayUnion(FirebaseAuth.getInstance().getCurrentUser().getUid()));
                            db.collection("Post").document(post_id).update(addUserToArrayMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        db.collection("Post").document(post_id).update(addUserToArrayMap)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {

                                                    }
                                                });
                                    }
                                }
                            });
                            // Called without waiting for the array update, so the counter rises as
                            // soon as the answer document exists.
                            addAnswer();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Config.dismissProgressDialog();
                            // Restores the typed text that the submit handler cleared, so the user
                            // can retry.
                            binding.edtAnswer.setText(text);
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile values are read on every resume so a name or image changed elsewhere applies to
        // the next answer.
        SharedPreferencesHelper helper = new SharedPreferencesHelper(AnswerThePostActivity.this);
        name = helper.getString("name", "");
        dp = helper.getString("dp", "");
        Log.d("data", user_id + " ==> " + FirebaseAuth.getInstance().getUid());
        // Edit and delete are shown only to the post's author; user_id must be non-null here
        // because equals is called on it.
        if (user_id.equals(FirebaseAuth.getInstance().getUid())) {
            binding.delete.setVisibility(View.VISIBLE);
            binding.edit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops snapshot callbacks from touching views after the activity is
        // destroyed.
        postListener.remove();
        answersListener.remove();
        super.onDestroy();
    }

    /**
     * Behaves exactly like the system back action.
     */
    public void back_activity(View view) {
        onBackPressed();
    }

    /**
     * Adapter callback for editing an answer; the dialog gets the Firestore id of the answer at
     * that position, and the transparent window background lets the dialog layout's own shape
     * show.
     */
    @Override
    public void update(int position) {
        CustomDialogClass cdc = new CustomDialogClass(AnswerThePostActivity.this, answersArrayList.get(position).getDoc_id(), position);
        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdc.show();
    }

    /**
     * Inner, non-static class, so it reads post_id, answersArrayList and answerAdapter straight
     * from the enclosing activity.
     */
    public class CustomDialogClass extends Dialog implements View.OnClickListener {

        public Context c;
        String id;
        int position;
        CustomDailogueBinding binding;
        private FirebaseFirestore db;

        public CustomDialogClass(Context a, String id, int position) {
            super(a);
            this.c = a;
            this.id = id;
            this.position = position;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = CustomDailogueBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            db = FirebaseFirestore.getInstance();
            // The edit box is pre-filled from the adapter's static value field rather than from
            // the answer at position.
            binding.edtAnswer.setText(AnswerAdapter.value);
            binding.btnYes.setOnClickListener(this);
            binding.btnNo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yes:
                    Config.showProgressDialog(c);
                    // Updates only the "answer" field of that answer document; on success the
                    // local item is changed and just that row is redrawn.
                    db.collection("Post").document(post_id).collection("Answers").document(id).update("answer", binding.edtAnswer.getText().toString())
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    answersArrayList.get(position).setAnswer(binding.edtAnswer.getText().toString());
                                    answerAdapter.notifyItemChanged(position);

                                    Config.dismissProgressDialog();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Config.dismissProgressDialog();

                        }
                    });
                    break;
                case R.id.btn_no:
                    dismiss();
                    break;
                default:
                    break;
            }
            // Reached after either button, so the dialog closes as soon as the update is started
            // and the progress dialog covers the wait.
            dismiss();
        }
    }
}
