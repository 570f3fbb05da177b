// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): callback of a snapshot listener.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
