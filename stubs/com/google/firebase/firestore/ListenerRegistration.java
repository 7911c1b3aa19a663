// Stand-in for Cloud Firestore's ListenerRegistration: once removed, the listener hears of no more writes.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
