// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, false));
    }

    /** Stores the data under a new 20-character id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = new DocumentReference(firestore, collectionPath + "/" + firestore.autoId());
        // Unlike real add, completes without waiting for a server.
        firestore.write(reference.path, ClassMapper.serializeDocument(data));
        return FirebaseFirestore.completedLater(reference);
    }
}
