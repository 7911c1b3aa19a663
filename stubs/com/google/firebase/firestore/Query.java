// Stand-in for Cloud Firestore's Query: filters, then orders, then limits, whatever order the calls came in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore db, String path, List<Object[]> filters, String orderField, Direction direction, long limit) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, FirebaseFirestore.encode(value)});
        return new Query(db, path, more, orderField, direction, limit);
    }

    /**
     * Replaces any earlier ordering in this stub, unlike Firestore, where each orderBy call adds a
     * further sort key.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(db, path, filters, field, direction, limit);
    }

    /**
     * A limit of zero or less means no limit in this stub, unlike Firestore, which throws for a
     * limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(db, path, filters, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.watch(path, true, () -> listener.onEvent(run(), null));
    }

    private QuerySnapshot run() {
        List<DocumentSnapshot> documents = db.readCollection(path);
        for (Iterator<DocumentSnapshot> it = documents.iterator(); it.hasNext(); ) {
            Map<String, Object> data = it.next().getData();
            for (Object[] filter : filters) {
                if (!Objects.equals(data.get((String) filter[0]), filter[1])) {
                    it.remove();
                    break;
                }
            }
        }
        if (orderField != null) {
            documents.removeIf(document -> !document.contains(orderField));
            documents.sort((a, b) -> ((Comparable<Object>) a.get(orderField)).compareTo(b.get(orderField)));
            if (direction == Direction.DESCENDING) {
                Collections.reverse(documents);
            }
        }
        if (limit > 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            result.add((QueryDocumentSnapshot) document);
        }
        return new QuerySnapshot(result);
    }
}
