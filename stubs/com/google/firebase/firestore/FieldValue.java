// Stand-in for Cloud Firestore's FieldValue: array changes and increments applied to the stored
// value on write.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    private final boolean union;
    private final List<Object> elements;
    private Long increment;

    private FieldValue(boolean union, Object[] elements) {
        this.union = union;
        this.elements = (List<Object>) FirebaseFirestore.encode(Arrays.asList(elements));
    }

    public static FieldValue increment(long by) {
        FieldValue value = new FieldValue(false, new Object[0]);
        value.increment = by;
        return value;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(false, elements);
    }

    Object applyTo(Object current) {
        if (increment != null) {
            // A stored Double is replaced by the increment here, whereas Firestore adds to it.
            return current instanceof Long ? (Long) current + increment : increment;
        }
        List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            if (!union) {
                list.removeIf(element::equals);
            } else if (!list.contains(element)) {
                list.add(element);
            }
        }
        return list;
    }
}
