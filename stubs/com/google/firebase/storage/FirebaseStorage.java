// Stand-in for Cloud Storage for Firebase (not served): files are kept in a local folder, named by
// the system property stubs.storage.dir (default: the temp dir).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("stubs.storage.dir", System.getProperty("java.io.tmpdir")), "storage"));
    }
}
