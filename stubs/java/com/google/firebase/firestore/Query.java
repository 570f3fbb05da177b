// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): equality filters, ordering and a limit over one
// collection of the in-memory store. Each call returns a new Query; the receiver is left unchanged.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> filterFields;
    private final List<Object> filterValues;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<String>emptyList(), Collections.emptyList(),
                Collections.<String>emptyList(), Collections.<Direction>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<String> filterFields, List<Object> filterValues,
                  List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> fields = new ArrayList<>(filterFields);
        List<Object> values = new ArrayList<>(filterValues);
        fields.add(field);
        values.add(ClassMapper.serialize(value));
        return new Query(firestore, collectionPath, fields, values, orderFields, orderDirections, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, filterFields, filterValues, fields, directions, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filterFields, filterValues, orderFields, orderDirections, limit);
    }

    /**
     * Cloud Firestore rejects an equality filter on one field combined with an ordering on another
     * with FAILED_PRECONDITION until a composite index exists. This stub answers any mix of
     * filters and orderings.
     */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.completedLater(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    /** The current result: documents passing every filter that have every ordered field, sorted, then limited. */
    QuerySnapshot run() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.readAll(collectionPath).entrySet()) {
            QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(firestore,
                    collectionPath + "/" + document.getKey(), document.getValue());
            if (matches(snapshot)) {
                matches.add(snapshot);
            }
        }
        // Documents come in id order; the sort is stable, so ties stay in id order (reversed with the last direction).
        final boolean lastDescending = !orderDirections.isEmpty()
                && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        Collections.sort(matches, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int result = ClassMapper.compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                if (result != 0) {
                    return orderDirections.get(i) == Direction.DESCENDING ? -result : result;
                }
            }
            int result = a.getId().compareTo(b.getId());
            return lastDescending ? -result : result;
        });
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return new QuerySnapshot(matches);
    }

    private boolean matches(QueryDocumentSnapshot snapshot) {
        for (int i = 0; i < filterFields.size(); i++) {
            if (!snapshot.contains(filterFields.get(i))
                    || ClassMapper.compareValues(snapshot.get(filterFields.get(i)), filterValues.get(i)) != 0) {
                return false;
            }
        }
        for (String field : orderFields) {
            if (!snapshot.contains(field)) {
                return false;
            }
        }
        return true;
    }
}
