package com.quamenix.engpregnancy;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

/** Reads back what the app wrote to the database stand-in. */
final class FirebaseFirestoreHolder {
    private FirebaseFirestoreHolder() {
    }

    static String onlyPostId() {
        QuerySnapshot posts = FirebaseFirestore.getInstance().collection("Post").get().getResult();
        return posts.getDocuments().get(0).getId();
    }
}
