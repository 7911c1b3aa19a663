// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.idOf(path);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, path + "/" + name);
    }

    /**
     * The task is already complete when returned, whereas Firestore's get finishes later.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), db.read(path)));
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = (Map<String, Object>) (data instanceof Map ? data : FirebaseFirestore.encode(data));
        db.write(path, apply(new LinkedHashMap<>(), fields));
        return Tasks.forResult(null);
    }

    /**
     * A dot in field stays part of the key here, whereas Firestore reads it as a path into nested
     * maps.
     */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> change = new HashMap<>();
        change.put(field, value);
        return update(change);
    }

    /** Fails, as Firestore does, when the document does not exist. */
    public Task<Void> update(Map<String, Object> change) {
        synchronized (db) {
            Map<String, Object> data = db.read(path);
            if (data == null) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            db.write(path, apply(data, change));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        db.write(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.watch(path, false, () -> listener.onEvent(new DocumentSnapshot(getId(), db.read(path)), null));
    }

    private static Map<String, Object> apply(Map<String, Object> data, Map<String, Object> change) {
        for (Map.Entry<String, Object> entry : change.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(data.get(entry.getKey()));
            }
            data.put(entry.getKey(), FirebaseFirestore.encode(value));
        }
        return data;
    }
}
