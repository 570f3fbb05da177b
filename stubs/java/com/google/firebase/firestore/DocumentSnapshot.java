// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): the fields of one document at one moment.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String path;
    /** Null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : ClassMapper.copyMap(data);
    }

    /** The value at a field path ("a" or "a.b"), or null if absent. */
    public Object get(String field) {
        Object value = lookup(field);
        return value == MISSING ? null : ClassMapper.copyValue(value);
    }

    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    /** The document mapped onto a new instance of the class, or null if the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ClassMapper.convertToCustomClass(ClassMapper.copyMap(data), valueType);
    }

    private static final Object MISSING = new Object();

    boolean contains(String field) {
        return lookup(field) != MISSING;
    }

    private Object lookup(String field) {
        if (data == null) {
            return MISSING;
        }
        Object current = data;
        // Paths are not checked: an empty or '..' path gives null here, where real Firestore
        // throws IllegalArgumentException.
        for (String segment : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }
}
