// Stand-in for Cloud Firestore (not served): an in-memory document store shared by the whole
// process. Objects are written through their getters, whole numbers are kept as Long, dates as
// Timestamp, and snapshot listeners hear of every write to what they watch on the main thread,
// until removed.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /**
     * Documents live only in this map, keyed by full path, and vanish with the process, unlike
     * Firestore, which keeps them on its servers and in an offline cache.
     */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watcher> watchers = new ArrayList<>();

    private static class Watcher {
        final String path;
        final boolean collection;
        final Runnable fire;

        Watcher(String path, boolean collection, Runnable fire) {
            this.path = path;
            this.collection = collection;
            this.fire = fire;
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : (Map<String, Object>) encode(data);
    }

    /** Every document directly inside the collection at this path, in path order. */
    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (parentOf(entry.getKey()).equals(collectionPath)) {
                found.add(new QueryDocumentSnapshot(idOf(entry.getKey()), (Map<String, Object>) encode(entry.getValue())));
            }
        }
        return found;
    }

    /** Stores (or with null removes) a document and tells the listeners that watch it. */
    void write(String path, Map<String, Object> data) {
        List<Runnable> toFire = new ArrayList<>();
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, data);
            }
            for (Watcher watcher : watchers) {
                if (watcher.collection ? parentOf(path).equals(watcher.path) : path.equals(watcher.path)) {
                    toFire.add(watcher.fire);
                }
            }
        }
        for (Runnable fire : toFire) {
            post(fire);
        }
    }

    ListenerRegistration watch(String path, boolean collection, Runnable fire) {
        Watcher watcher = new Watcher(path, collection, fire);
        synchronized (this) {
            watchers.add(watcher);
        }
        post(fire);
        return () -> {
            synchronized (this) {
                watchers.remove(watcher);
            }
        };
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    static String idOf(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Turns a value into what the store keeps: Long, Double, Timestamp, lists, maps, or a bean's
     * getters as a map. A stored value comes back as a fresh copy.
     */
    static Object encode(Object value) {
        // A DocumentReference falls through to the getter branch and is stored as a map of its id,
        // whereas Firestore stores a reference.
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        // Lists inside lists are kept here, whereas Firestore rejects an array directly inside an
        // array.
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes a string here, whereas Firestore rejects maps with keys that are
                // not strings.
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        // Only public getters are read; Firestore's mapper also reads public fields and honours
        // annotations such as Exclude.
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) {
                continue;
            }
            String field;
            if (name.startsWith("get") && name.length() > 3) {
                field = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                field = name.substring(2);
            } else {
                continue;
            }
            field = Character.toLowerCase(field.charAt(0)) + field.substring(1);
            try {
                fields.put(field, encode(method.invoke(value)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + name, e);
            }
        }
        return fields;
    }
}
