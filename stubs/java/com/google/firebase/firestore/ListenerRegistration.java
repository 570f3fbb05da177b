// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): handle of an attached snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
