package app.proto.lite;

import java.util.Map;

/**
 * Map entry ordered by its key; changing its value requires the owning map to be mutable.
 */
public final class ComparableEntry implements Comparable, Map.Entry {

    public final MapField owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(MapField mapField, Map.Entry entry) {
        this(mapField, (Comparable) entry.getKey(), entry.getValue());
    }

    public ComparableEntry(MapField mapField, Comparable comparable, Object obj) {
        this.owner = mapField;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException if the other object is not a ComparableEntry.
        return this.key.compareTo(((ComparableEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key2 = entry.getKey();
        if (comparable == null ? key2 != null : !comparable.equals(key2)) {
            return false;
        }
        Object obj2 = this.value;
        Object value2 = entry.getValue();
        if (obj2 == null ? value2 == null : obj2.equals(value2)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Key hash XOR value hash, as Map.Entry requires; a null counts as 0.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        // Checks mutability before changing the value, so a frozen owner keeps its old value.
        MapField.checkMutable(this.owner);
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
