/*
 * Shows and edits the signed-in user's profile, kept in the Firestore "User" document keyed by
 * their uid. onCreate loads the email, name and image into the views, then wires taps. A tap on
 * the image passes a storage permission check to reach the gallery picker, and the picked file is
 * uploaded to Firebase Storage with its download URL written back as image_url. Save updates the
 * name, My posts opens My_Post_Activity, and logout signs out and blanks the cached name, email
 * and dp. The cached name and dp change only after the matching Firestore write succeeds. Config's
 * progress dialog opens before each write or upload and is dismissed on every outcome.
 */
package com.quamenix.engpregnancy.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.config.Config;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;
import com.quamenix.engpregnancy.databinding.ActivityProfileScreenBinding;

import java.util.Objects;

public class ProfileScreenActivity extends AppCompatActivity {
    ActivityProfileScreenBinding binding;
    /**
     * Local cache of the profile under the keys "name", "email" and "dp".
     */
    SharedPreferencesHelper utils;
    private FirebaseFirestore db;
    private Uri image_uri;
    /**
     * Request codes that tag the gallery result in onActivityResult and the permission answer in
     * onRequestPermissionsResult.
     */
    private static final int IMAGE_PICK_CODE = 1000;
    //Permission code
    private static final int PERMISSION_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        utils = new SharedPreferencesHelper(this);
        db = FirebaseFirestore.getInstance();
        // Asynchronous; the listeners below are set before the data arrives.
        getProfileData();
        //add click
        binding.profileImage.setOnClickListener(v -> {
            //check runtime permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23, storage access is a runtime permission; when it is missing, the
                // picker opens later from onRequestPermissionsResult once the user grants it.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    //permission denied
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    //show popup to request runtime permission
                    requestPermissions(permissions, PERMISSION_CODE);
                } else {
                    //permission already granted
                    pickImageFromGallery();
                }
            } else {
                //system OS is < Marshmallow
                pickImageFromGallery();
            }
        });
        binding.back.setOnClickListener(v -> finish());
        binding.txtSave.setOnClickListener(v -> {
            // Only the exact empty string is rejected, so a name of " " passes and is saved.
            if (!binding.name.getText().toString().equals("")) {
                saveChanges();
            } else {
                Toast.makeText(this, getResources().getString(R.string.forum_name_required), Toast.LENGTH_SHORT).show();
            }
        });
        binding.myPosts.setOnClickListener(v -> {
            Intent i = new Intent(this, My_Post_Activity.class);
            startActivity(i);
        });
        binding.logout.setOnClickListener(v -> {
            // The cached keys are set to empty strings rather than removed, then the screen
            // closes.
            FirebaseAuth.getInstance().signOut();
            utils.setString("name", "");
            utils.setString("email", "");
            utils.setString("dp", "");
            finish();
        });
    }

    private void getProfileData() {
        // Failures only show a toast, so the fields keep their layout defaults.
        db.collection("User")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // getData is null when no document exists for this uid, in which case the
                        // views are left untouched.
                        if (documentSnapshot.getData() != null) {
                            // Each field goes through toString, so a document lacking email, name
                            // or image_url throws a NullPointerException here.
                            String email = documentSnapshot.getData().get("email").toString();
                            String name = documentSnapshot.getData().get("name").toString();
                            String image_url = documentSnapshot.getData().get("image_url").toString();
                            binding.email.setText(email);
                            binding.name.setText(name);
                            // Glide shows ic_profile while loading, and dontAnimate skips the
                            // crossfade into the image view.
                            if (!image_url.equals("") && image_url != null) {
                                Glide.with(ProfileScreenActivity.this).load(image_url).placeholder(R.drawable.ic_profile).dontAnimate().into(binding.profileImage);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void saveChanges() {
        // Dismissed in both branches of the completion callback below.
        Config.showProgressDialog(this);
        db.collection("User")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update("name", binding.name.getText().toString())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The name is read from the field again at callback time, so whatever
                            // the field holds when the write completes is what gets cached.
                            utils.setString("name", binding.name.getText().toString());
                            Config.dismissProgressDialog();
                            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_save_post), Toast.LENGTH_SHORT).show();
                        } else {
                            Config.dismissProgressDialog();
                            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    private void pickImageFromGallery() {
        //Intent to pick image
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE: {
                // An empty grantResults, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup was granted
                    pickImageFromGallery();
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_required), Toast.LENGTH_SHORT).show();
                } else {
                    //permission from popup was denied
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, and a result with no data
        // URI is ignored.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE && data != null && data.getData() != null) {
            image_uri = data.getData();
            // The local image is previewed at once, before the upload finishes.
            binding.profileImage.setImageURI(image_uri);
            // The URI goes through String.valueOf here and is parsed back with Uri.parse in
            // uploadPhoto.
            uploadPhoto(String.valueOf(image_uri));
        }
    }
    private void uploadPhoto(String uri) {
        Config.showProgressDialog(this);
        // The object name is the current millisecond count after "Post/Post_", for example 1000
        // gives "Post/Post_1000".
        String mFileName = "Post/" + "Post_" + System.currentTimeMillis();
        // StorageReference Instance
        StorageReference mStorageRef = FirebaseStorage.getInstance().getReference().child(mFileName);
        // For a non-null URI, String.valueOf never yields "", so this branch only guards the
        // string itself.
        if (!uri.equals("")) {

            mStorageRef.putFile(Uri.parse(uri)).addOnSuccessListener(taskSnapshot -> {
                // The download URL is only requested after the upload succeeds, so uploading and
                // saving the URL run as two chained asynchronous steps.
                Task<Uri> uriTask = taskSnapshot.getStorage().getDownloadUrl();
                // once the download URL task has finished
                uriTask.addOnCompleteListener(done -> {
                    if (uriTask.isSuccessful()) {
                        String sdownload = Objects.requireNonNull(uriTask.getResult()).toString();
                        System.out.println("download url " + sdownload);
                        // updatePhoto now owns the open progress dialog and dismisses it on both
                        // outcomes.
                        updatePhoto(sdownload);
                    } else {
                        Config.dismissProgressDialog();
                        Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                    }
                });


            }).addOnFailureListener(e -> {
                Config.dismissProgressDialog();
                Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
            });
        } else {
            Config.dismissProgressDialog();
            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePhoto(String image_url) {
        // A Firestore update fails when the document does not exist, which sends the flow to the
        // failure branch.
        db.collection("User")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update("image_url", image_url)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Config.dismissProgressDialog();
                            // On success the cache takes the remote URL, and Glide reloads the
                            // image from it in place of the local preview.
                            utils.setString("dp", image_url);
                            Glide.with(ProfileScreenActivity.this).load(image_url).placeholder(R.drawable.ic_profile).dontAnimate().into(binding.profileImage);
                            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_upload_image_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Config.dismissProgressDialog();
                            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
