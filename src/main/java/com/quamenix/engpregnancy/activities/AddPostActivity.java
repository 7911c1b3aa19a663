/*
 * Lets a signed-in user write a forum post, optionally with a gallery image, and saves it to the
 * Firestore "Post" collection. onCreate fills the form from stored profile data and, for an edit,
 * from intent extras, then wires up the buttons. Pressing post decides between saving directly and
 * first uploading a newly picked image to Firebase Storage, after which addDataToFirestore builds
 * an AddPost and writes it. The image_uri field is shared state: the gallery result or the
 * existing post's URL sets it, the remove button clears it, and it is compared with the original
 * URL to tell whether an upload is needed.
 */
package com.quamenix.engpregnancy.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.config.Config;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;
import com.quamenix.engpregnancy.databinding.ActivityAddPostBinding;
import com.quamenix.engpregnancy.model.AddPost;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Creates a forum post, or edits one when the starting intent carries "post_description"; an edit
 * overwrites the document named by the intent's "post_id".
 */
public class AddPostActivity extends AppCompatActivity {

    ActivityAddPostBinding binding;
    FirebaseAuth firebaseAuth;
    /**
     * A non-null description, read from the intent, marks edit mode throughout the class; imageUrl
     * keeps the post's original image address for comparison.
     */
    String name, dp, description, imageUrl;
    String id;
    SharedPreferencesHelper utils;
    private FirebaseFirestore db;
    private static final int PERMISSION_CODE = 1001;
    private static final int IMAGE_PICK_CODE = 1000;
    /**
     * The image chosen for the post; null means the post is saved without an image.
     */
    private Uri image_uri;
    private Uri uri;
     int post_views;
    int post_likes;
    int post_comments;
    /**
     * Mirrors the anonymous checkbox and is read only when the post document is built.
     */
    boolean checked = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseApp.initializeApp(this);
        firebaseAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        utils = new SharedPreferencesHelper(this);
        name = utils.getString("name", "");
        dp = utils.getString("dp", "");


        description = getIntent().getStringExtra("post_description");
        imageUrl = getIntent().getStringExtra("post_image_url");
        // Counts default to 0 for a new post; an edit passes the existing counts, and the like and
        // notification lists, so the overwrite keeps them.
        post_views = getIntent().getIntExtra("post_views",0);
        post_comments = getIntent().getIntExtra("post_comments",0);
         if (description!=null){
            binding.postText.setText(description);
        }

        if (imageUrl!=null){
            // Storing the existing URL here lets the post button recognise an unchanged image,
            // because its string then equals imageUrl and no new upload happens.
            image_uri = Uri.parse(imageUrl);
            Glide.with(this).load(imageUrl).into(binding.meme);
            binding.meme.setVisibility(View.VISIBLE);
        }

        // When there is no stored profile picture, nothing is loaded into the view.
        if (TextUtils.isEmpty(dp) || dp.equals("")) {

        } else {
            Glide.with(this).load(dp).placeholder(R.drawable.ic_profile).dontAnimate().into(binding.dp);
        }
        binding.name.setText(name + "");




        //remove photo
        binding.removeLt.setOnClickListener(v -> {
            // Clearing image_uri makes the next save use an empty image string, which for an edit
            // removes the image from the overwritten post.
            binding.meme.setImageURI(null);
            image_uri = null;
            binding.postIt.setVisibility(View.VISIBLE);
            binding.removeLt.setVisibility(View.GONE);
        });



        //image button
        binding.addMeme.setOnClickListener(v -> {

            //check runtime permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The picker opens only once the permission is held; the answer to a permission
                // request arrives in onRequestPermissionsResult under PERMISSION_CODE.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    //permission not granted, request it.
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    //show popup for runtime permission
                    requestPermissions(permissions, PERMISSION_CODE);
                } else {
                    //permission already granted
                    pickImageFromGallery();
                }
            } else {
                //system < mash
                pickImageFromGallery();
            }
        });

        //back button
        binding.back.setOnClickListener(v -> finish());


        //post button
        binding.postIt.setOnClickListener(v -> {
            //get data from editText
            String postText = binding.postText.getText().toString().trim();

            // The text is trimmed first, so input of only spaces counts as empty and nothing is
            // saved.
            if (TextUtils.isEmpty(postText)) {
                Toast.makeText(this, getResources().getString(R.string.forum_text_required), Toast.LENGTH_SHORT).show();
                return;
            }
                if (image_uri == null) {
                    uploadData(postText, "",false);
                } else {

                   // A newly picked image differs from imageUrl, so it is uploaded. For a new post
                   // imageUrl is null, so any picked image takes this path, while an unchanged
                   // image is saved with its existing URL and no new upload.
                   if (!String.valueOf(image_uri)
                           .equals(imageUrl)) {
                       uploadData(postText, String.valueOf(image_uri),true);
                   }
                   else{
                       if (description!=null){
                           // This path skips uploadData, so no progress dialog is shown before the
                           // save.
                           addDataToFirestore(id,true,postText, String.valueOf(image_uri));
                       }
                       else {
                           uri = image_uri;

                          uploadData(postText, String.valueOf(image_uri),false);
                       }
                   }
                }



        });


        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The value is only stored here and applied when the post is saved, so its state
                // at the moment post is pressed is what counts.
                checked = isChecked;
                if (isChecked){

                    Toast.makeText(AddPostActivity.this, getResources().getString(R.string.anonymous_post), Toast.LENGTH_SHORT).show();
                }
            }
        });



            }

    private void uploadData(String postText, String uri ,boolean post) {

        // The current time in milliseconds gives each uploaded file a distinct name for uploads
        // made in different milliseconds.
        String filePathAndName = "Post/" + "Post_" + String.valueOf(System.currentTimeMillis());

        // getCurrentUser() returns null when no one is signed in, so this method needs a signed-in
        // user.
        String user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The dialog is closed by the Firestore callbacks or by the storage listeners below, on
        // success and on failure.
        Config.showProgressDialog(this);

        // nothing new to upload, save the post as it is
        if (uri.equals("") || !post) {
            // Either uri is empty, or the caller passed post as false for an address that needs no
            // upload, so the post is saved straight away.
            addDataToFirestore(id, true, postText, uri);
        } else {
            //post with image
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(filePathAndName);
            storageReference.putFile(Uri.parse(uri))
                    .addOnSuccessListener(taskSnapshot -> {
                        // The upload result does not carry a download address, so the address is
                        // fetched with a second asynchronous request before the post is saved.
                        Task<Uri> uriTask = taskSnapshot.getStorage().getDownloadUrl();
                        uriTask.addOnCompleteListener(done -> {
                            if (uriTask.isSuccessful()) {
                                String downloadUrl = Objects.requireNonNull(uriTask.getResult()).toString();
                                addDataToFirestore(user_id, true, postText, downloadUrl);
                            } else {
                                Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                            }
                            // This runs after both outcomes of the address request, so the dialog
                            // does not stay up when that request fails.
                            Config.dismissProgressDialog();
                        });

                    })
                    .addOnFailureListener(e -> {
                        Config.dismissProgressDialog();
                        Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                    });


        }


    }

    /**
     * Builds the AddPost and writes it with set(), which replaces the whole document, so an edit
     * keeps only what is passed in here. The timestamp is always the moment of saving.
     */
    private void addDataToFirestore(String user_id, Boolean status, String postText, String downloadUri) {
        // Create a new document reference
        String postId = db.collection("Post").document().getId();

        // Each list of a new post starts with one entry: the generated post id and the current uid
        // respectively. An edit keeps the post's own lists.
        ArrayList<String>  arrayList = new ArrayList<>();
        ArrayList<String>  notificationArray = new ArrayList<>();
        arrayList.add(postId);
        notificationArray.add(FirebaseAuth.getInstance().getCurrentUser().getUid());
        if (description!=null) {
            arrayList = getIntent().getStringArrayListExtra("arrayList");
            notificationArray = getIntent().getStringArrayListExtra("notificationArray");
        }

        // Add the new post to Firestore
        AddPost  addPost;
        // An anonymous post stores the localized anonymous name and an empty picture but still
        // records the real uid.
        if (checked) {
            addPost = new AddPost(postText, downloadUri, status, FirebaseAuth.getInstance().getCurrentUser().getUid(), getResources().getString(R.string.anonymous), "", post_comments, post_views, post_likes, new Timestamp(new Date()), arrayList, notificationArray);
        } else {
            addPost = new AddPost(postText, downloadUri, status, FirebaseAuth.getInstance().getCurrentUser().getUid(), name, dp, post_comments, post_views, post_likes, new Timestamp(new Date()), arrayList, notificationArray);
        }
        // A non-null description means edit mode; the generated postId then goes unused and the
        // intent's post_id picks the document.
        if (description!=null) {
            // Both writes end the same way: on success the dialog closes and the activity
            // finishes, and on failure the error text is appended to the toast and the screen
            // stays open for another try.
            db.collection("Post").document(getIntent().getStringExtra("post_id")).set(addPost)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            Config.dismissProgressDialog();
                            Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_question_confirmation), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Config.dismissProgressDialog();
                            Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_upload_failed) + "\n" + e, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            db.collection("Post").document(postId).set(addPost)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            Config.dismissProgressDialog();
                            Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_question_confirmation), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Config.dismissProgressDialog();
                            Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_upload_failed) + "\n" + e, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    //choose image from gallery
    private void pickImageFromGallery() {
        //intent to pick image
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image comes back through onActivityResult under IMAGE_PICK_CODE.
        startActivityForResult(intent, IMAGE_PICK_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE: {
                // grantResults is empty when the request was interrupted, so its length is checked
                // before the first entry is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted
                    pickImageFromGallery();
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_required), Toast.LENGTH_SHORT).show();
                } else {
                    //permission was denied
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from any other request, or a cancelled pick, leaves image_uri as it was.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            if (data != null && data.getData() != null) {
                image_uri = data.getData();
                binding.meme.setImageURI(image_uri);
                binding.postIt.setVisibility(View.VISIBLE);
                binding.meme.setVisibility(View.VISIBLE);
                binding.removeLt.setVisibility(View.VISIBLE);
            }
        }
        // Hides the preview only when there is still no image, for example after the first pick is
        // cancelled; a cancelled re-pick keeps the earlier image showing.
        if ((image_uri == null)) {
            binding.meme.setVisibility(View.GONE);
            binding.postIt.setVisibility(View.VISIBLE);
        }
    }
}
