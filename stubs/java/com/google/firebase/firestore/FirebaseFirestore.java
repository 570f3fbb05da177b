// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): one process-wide in-memory document store,
// filled from the resource firestore-data.json when first created. Results reach callers on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final String TAG = "Firestore";
    private static final String DATA_FILE = "firestore-data.json";
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseFirestore instance;

    /** Collection path -> (document id -> fields). Guarded by itself. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            // No FirebaseApp is needed in this stub; the Firestore getInstance() fails when the
            // default FirebaseApp has not been initialized.
            instance.loadData();
        }
        return instance;
    }

    private FirebaseFirestore() {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, checkPath(documentPath, false));
    }

    // ---- internals used by the references, queries and snapshots ----

    static String checkPath(String path, boolean collection) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        int segments = trimmed.isEmpty() ? 0 : trimmed.split("/").length;
        if (collection && segments % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + trimmed + " has " + segments);
        }
        if (!collection && (segments == 0 || segments % 2 != 0)) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + trimmed + " has " + segments);
        }
        return trimmed;
    }

    static String parentPath(String documentPath) {
        return documentPath.substring(0, documentPath.lastIndexOf('/'));
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    String autoId() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            builder.append(AUTO_ID_CHARS.charAt(random.nextInt(AUTO_ID_CHARS.length())));
        }
        return builder.toString();
    }

    /** Runs the block on the main thread, after the current call returns. */
    static void postToMain(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }

    static <T> Task<T> completedLater(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // Every task from this stub succeeds; Firestore tasks can fail, for example on denied
        // permissions or network errors.
        postToMain(() -> source.setResult(result));
        return source.getTask();
    }

    /** Fields of one document (a deep copy), or null when it does not exist. */
    Map<String, Object> read(String documentPath) {
        synchronized (collections) {
            Map<String, Map<String, Object>> documents = collections.get(parentPath(documentPath));
            Map<String, Object> fields = documents == null ? null : documents.get(lastSegment(documentPath));
            return fields == null ? null : ClassMapper.copyMap(fields);
        }
    }

    /** Id -> fields (deep copies) of every document of a collection, in id order. */
    Map<String, Map<String, Object>> readAll(String collectionPath) {
        synchronized (collections) {
            Map<String, Map<String, Object>> result = new LinkedHashMap<>();
            Map<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (documents != null) {
                List<String> ids = new ArrayList<>(documents.keySet());
                java.util.Collections.sort(ids);
                for (String id : ids) {
                    result.put(id, ClassMapper.copyMap(documents.get(id)));
                }
            }
            return result;
        }
    }

    /** Stores (fields != null) or deletes (fields == null) one document and wakes the listeners of its collection. */
    void write(String documentPath, Map<String, Object> fields) {
        String collectionPath = parentPath(documentPath);
        synchronized (collections) {
            if (fields != null) {
                Map<String, Map<String, Object>> documents = collections.get(collectionPath);
                if (documents == null) {
                    documents = new HashMap<>();
                    collections.put(collectionPath, documents);
                }
                documents.put(lastSegment(documentPath), fields);
            } else {
                Map<String, Map<String, Object>> documents = collections.get(collectionPath);
                if (documents != null) {
                    documents.remove(lastSegment(documentPath));
                }
            }
            for (Registration registration : registrations) {
                if (registration.query.collectionPath.equals(collectionPath)) {
                    registration.schedule();
                }
            }
        }
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query, listener);
        synchronized (collections) {
            registrations.add(registration);
        }
        registration.schedule();
        return registration;
    }

    /** One attached snapshot listener: it hears a result at once and after each change of that result. */
    private final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        private volatile boolean active = true;
        private List<Object> lastDelivered;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void schedule() {
            postToMain(() -> {
                if (!active) {
                    return;
                }
                QuerySnapshot snapshot = query.run();
                List<Object> contents = snapshot.contents();
                if (contents.equals(lastDelivered)) {
                    return;
                }
                lastDelivered = contents;
                // This stub always passes a null error; the Firestore client can report failures
                // through this argument, such as a listen that security rules deny.
                listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (collections) {
                registrations.remove(this);
            }
        }
    }

    // ---- the data file ----

    private void loadData() {
        InputStream stream = getClass().getClassLoader().getResourceAsStream(DATA_FILE);
        if (stream == null) {
            Log.w(TAG, DATA_FILE + " not found; the store starts empty");
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            int count = 0;
            for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
                if (!collection.getValue().isJsonObject()) {
                    continue; // the file's comment
                }
                String collectionPath = checkPath(collection.getKey(), true);
                Map<String, Map<String, Object>> documents = new HashMap<>();
                for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> fields = (Map<String, Object>) fromJson(document.getValue());
                    Object timestamp = fields.get("timestamp");
                    if (timestamp instanceof String) {
                        fields.put("timestamp", new Timestamp(Date.from(Instant.parse((String) timestamp))));
                    } else if (timestamp instanceof Long) {
                        fields.put("timestamp", new Timestamp(new Date((Long) timestamp)));
                    }
                    documents.put(document.getKey(), fields);
                    count++;
                }
                collections.put(collectionPath, documents);
            }
            Log.d(TAG, "loaded " + count + " documents from " + DATA_FILE);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return primitive.getAsDouble();
            }
            return primitive.getAsLong();
        }
        return primitive.getAsString();
    }
}
