/*
 * Signs a user in with Firebase email and password, then reads or creates the user's Firestore
 * document and copies its name, email and picture into local preferences before closing. The typed
 * name is used only when the document does not exist yet; an existing document keeps its stored
 * name, email and image_url, and only its token is replaced. A progress dialog covers the whole
 * round trip and is dismissed either when sign-in fails or once the document has been read.
 */
package com.quamenix.engpregnancy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.config.Config;
import com.quamenix.engpregnancy.config.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the user in for the forum. The User document of the uid is created on the first sign-in
 * and gets the current messaging token on every one; name, email and dp are kept locally.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText nameText, emailText, passwordText;
    /**
     * Local store for the forum user fields, and the source of the messaging token sent to
     * Firestore at sign-in.
     */
    private SharedPreferencesHelper utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        utils = new SharedPreferencesHelper(this);
        nameText = findViewById(R.id.loginName);
        emailText = findViewById(R.id.loginEmail);
        passwordText = findViewById(R.id.loginPassword);
        Button loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(v -> login());
    }

    private void login() {
        String name = nameText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        // Name and email are trimmed but the password is not, so spaces at either end of it stay
        // part of it.
        String password = passwordText.getText().toString();
        // If any field is empty the method stops here with a toast, before the dialog is shown or
        // any network call is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.forum_login_fields_required), Toast.LENGTH_SHORT).show();
            return;
        }
        Config.showProgressDialog(this);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Config.dismissProgressDialog();
                Toast.makeText(this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            String uid = task.getResult().getUser().getUid();
            // An empty string is used when no token has been stored yet, and it is written to the
            // document as is.
            String token = utils.getString("token", "");
            DocumentReference userRef = FirebaseFirestore.getInstance().collection("User").document(uid);
            userRef.get().addOnSuccessListener(snapshot -> {
                Map<String, Object> user = new HashMap<>();
                if (snapshot.exists()) {
                    // The map is replaced by the stored data, so the values saved locally below
                    // come from Firestore and not from what was typed.
                    user = snapshot.getData();
                    userRef.update("token", token);
                } else {
                    user.put("uid", uid);
                    user.put("name", name);
                    user.put("email", email);
                    user.put("image_url", "");
                    user.put("token", token);
                    // The write is not waited for; the local copy below is taken from the same
                    // map, so it matches what is being written.
                    userRef.set(user);
                }
                utils.setString("name", user.get("name").toString());
                utils.setString("email", user.get("email").toString());
                utils.setString("dp", user.get("image_url").toString());
                Config.dismissProgressDialog();
                finish();
            });
        });
    }
}
