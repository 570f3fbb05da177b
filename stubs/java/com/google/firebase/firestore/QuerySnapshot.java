// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): the documents of a query result, in query order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<DocumentSnapshot>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new ArrayList<>(documents).iterator();
    }

    /** Every document mapped onto the class, in the same order as getDocuments(). */
    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            result.add(document.toObject(clazz));
        }
        return result;
    }

    /** Ids and fields, to tell whether a listener's result changed. */
    List<Object> contents() {
        List<Object> contents = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            contents.add(document.path);
            contents.add(document.data);
        }
        return contents;
    }
}
