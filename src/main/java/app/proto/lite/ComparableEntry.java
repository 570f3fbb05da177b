/*
 * Map entry tied to an owning MapField, ordered by key alone. Equality and hashing follow the
 * general Map.Entry rules, so it can be compared with entries of other classes. Every value change
 * first goes through MapField.checkMutable on the owner.
 */
package app.proto.lite;

import java.util.Map;

public final class ComparableEntry implements Comparable, Map.Entry {

    public final MapField owner;
    public final Comparable key;
    public Object value;

    /**
     * The source entry's key must be Comparable, or the cast throws ClassCastException.
     */
    public ComparableEntry(MapField mapField, Map.Entry entry) {
        this(mapField, (Comparable) entry.getKey(), entry.getValue());
    }

    public ComparableEntry(MapField owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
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
        Object otherKey = entry.getKey();
        if (this.key == null ? otherKey != null : !this.key.equals(otherKey)) {
            return false;
        }
        Object otherValue = entry.getValue();
        if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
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
        int valueHash = 0;
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        MapField.checkMutable(this.owner);
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(keyText.length() + 1 + valueText.length());
        sb.append(keyText);
        sb.append("=");
        sb.append(valueText);
        return sb.toString();
    }
}
