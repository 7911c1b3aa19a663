/*
 * Lists the signed-in user's own posts. onCreate binds a RecyclerView to a PostAdapter over one
 * shared ArrayList, and getPosts queries the Firestore "Post" collection for documents whose uid
 * matches the current user. It rebuilds that list from each document's fields and then notifies
 * the adapter. Pull-to-refresh reruns the same query. The adapter reports row taps through
 * post_click, which indexes the same list to forward that post's fields to AnswerThePostActivity.
 */
package com.quamenix.engpregnancy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quamenix.engpregnancy.adapter.PostAdapter;
import com.quamenix.engpregnancy.databinding.ActivityMyPostBinding;
import com.quamenix.engpregnancy.helper.NotificationCallBack;
import com.quamenix.engpregnancy.helper.PostInterface;
import com.quamenix.engpregnancy.model.Post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class My_Post_Activity extends AppCompatActivity implements PostInterface, NotificationCallBack {
    ActivityMyPostBinding binding;
    /**
     * getPosts clears and refills this same object and then calls notifyDataSetChanged, instead of
     * assigning a new list, so the adapter and post_click keep reading one instance.
     */
    private ArrayList<Post> list;
    private PostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        list = new ArrayList<>();
        adapter = new PostAdapter(list, this, this, this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.backArrow.setOnClickListener(view -> finish());
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPosts();
                // This runs as soon as the query is started, not when it completes, so the refresh
                // spinner stops before the new rows arrive.
                binding.swipeLayout.setRefreshing(false);
            }
        });
        // First load; the progress bar is hidden only inside getPosts' completion callback.
        getPosts();
    }

    private void getPosts() {

        // Requires a signed-in user, because getUid is called directly on getCurrentUser's result.
        FirebaseFirestore.getInstance()
                .collection("Post")
                .whereEqualTo("uid", FirebaseAuth.getInstance().getCurrentUser().getUid()).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // The progress bar is hidden on both outcomes. On failure the list keeps
                        // the rows it shows.
                        if (task.isSuccessful()) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Cleared with the results in hand, so that a refresh replaces the rows
                            // instead of appending duplicates, and the adapter never shows a
                            // list emptied under it.
                            list.clear();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                String post_id = document.getId();
                                // Each listed field goes through toString, so a document lacking
                                // any of them throws a NullPointerException inside the callback
                                // and stops the rebuild part way.
                                String description = document.getData().get("description").toString();
                                String imageUrl = document.getData().get("imageUrl").toString();
                                String status = document.getData().get("status").toString();
                                String uid = document.getData().get("uid").toString();
                                String personName = document.getData().get("personName").toString();
                                String personImage = document.getData().get("personImage").toString();
                                Date timestamp = document.getDate("timestamp");
                                String views = document.getData().get("views").toString();
                                String answers = document.getData().get("answers").toString();
                                // Unchecked casts: a stored array comes through as is, and an
                                // absent one is passed to Post as null.
                                ArrayList<String> array = (ArrayList<String>) document.getData().get("array");
                                ArrayList<String> notificationArray = (ArrayList<String>) document.getData().get("notificationarray");
                                // The pattern gives a two-digit day, a short English month, the
                                // year, two spaces, then 12-hour time with AM/PM; Locale.ENGLISH
                                // keeps the month name and AM/PM in English whatever the device
                                // locale.
                                String date = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH).format(timestamp);
                                // parseBoolean yields true only for "true" in any letter case and
                                // false for anything else; Integer.valueOf needs whole-number
                                // text, so "3" works but "3.0" throws NumberFormatException.
                                Post post = new Post(description, imageUrl, Boolean.parseBoolean(status), uid, post_id, personName, personImage, Integer.valueOf(answers), Integer.valueOf(views), array, date, notificationArray);
                                list.add(post);

                            }
                            // A single notify after the loop redraws every row at once.
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    public void post_click(int position) {
        // position comes from the adapter and indexes the list it was given, so it stays valid
        // only while that list is unchanged.
        Intent i = new Intent(this, AnswerThePostActivity.class);
        i.putExtra("post_id", list.get(position).getPost_id());
        i.putExtra("post_view", list.get(position).getViews());
        i.putExtra("post_answer", list.get(position).getAnswers());
        i.putExtra("post_person_name", list.get(position).getPersonName());
        i.putExtra("post_description", list.get(position).getDescription());
        i.putExtra("post_image_url", list.get(position).getImageUrl());
        i.putExtra("post_person_image", list.get(position).getPersonImage());
        i.putExtra("post_time", list.get(position).getTime());
        i.putExtra("user_id", list.get(position).getUid());
        // Both lists go out as Serializable extras, since they are ArrayLists.
        i.putExtra("notificationArray", list.get(position).getNotificationarray());
        i.putExtra("arrayList", list.get(position).getArray());
        startActivity(i);
    }

    /**
     * Likes get no response on this screen.
     */
    @Override
    public void like_click(int position) {

    }

    /**
     * No notification is sent from this screen.
     */
    @Override
    public void sendNotification(ArrayList<String> tokens) {

    }
}
