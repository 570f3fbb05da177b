// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    /**
     * Never fails, unlike real get offline without cache.
     */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.completedLater(new DocumentSnapshot(firestore, path, firestore.read(path)));
    }

    /** Replaces the whole document with the data. */
    public Task<Void> set(Object data) {
        firestore.write(path, ClassMapper.serializeDocument(data));
        return FirebaseFirestore.completedLater(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return FirebaseFirestore.completedLater(null);
    }
}
