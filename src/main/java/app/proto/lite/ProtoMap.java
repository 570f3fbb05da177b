/*
 * LinkedHashMap for map fields, so iteration follows insertion order. It can be frozen by clearing
 * its mutable flag, after which put, putAll, remove and clear throw UnsupportedOperationException.
 * put rejects null values, and every key and putAll value passes through Utf8.checkNotNull. equals
 * and hashCode treat byte[] values by content, so maps holding distinct but equal arrays under the
 * same key compare equal.
 */
package app.proto.lite;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * Shared empty instance, frozen in the static block below so a put on it throws instead of
     * changing it for every user.
     */
    public static final ProtoMap EMPTY = new ProtoMap();

    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public ProtoMap() {
        this.mutable = true;
    }

    public ProtoMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    public static int hashCodeOf(Object obj) {
        // A byte[] is hashed by content through Utf8.hashBytes, a Numbered value throws
        // UnsupportedOperationException, and anything else uses its own hashCode. A null obj
        // throws NullPointerException.
        if (obj instanceof byte[]) {
            return Utf8.hashBytes((byte[]) obj);
        }
        if (!(obj instanceof Numbered)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Empty maps hand back the shared Collections.emptySet().
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        boolean equal = true;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry entry = it.next();
                if (!map.containsKey(entry.getKey())) {
                    equal = false;
                    break;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // byte arrays are compared by content
                if (value instanceof byte[]) {
                    if (!(otherValue instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    equal = false;
                    break;
                }
            } else {
                break;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        int sum = 0;
        Iterator<Map.Entry<K, V>> it = entrySet().iterator();
        while (true) {
            hash = sum;
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = it.next();
            sum = hash + (hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue()));
        }
        return hash;
    }

    @Override
    public final V put(K key, V value) {
        // The mutability check comes first, so a frozen map throws before its arguments are
        // examined.
        ensureMutable();
        Utf8.checkNotNull(key);
        if (value == null) {
            throw null;
        }
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        // Every key and value goes through checkNotNull before super.putAll copies any of them.
        ensureMutable();
        for (Object key : map.keySet()) {
            Utf8.checkNotNull(key);
            Utf8.checkNotNull(map.get(key));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }
}
