/*
 * MapSchema for the lite runtime, built on ProtoMap and its mutable flag. toImmutable clears that
 * flag in place rather than copying. mergeMaps replaces an immutable target with a mutable copy
 * before adding the source's entries. newMapField hands out a fresh map. forMapMetadata, and
 * computeSize on a non-empty map, end in NoSuchMethodError.
 */
package app.proto.lite;

import java.util.Iterator;
import java.util.Map;

public final class LiteMapSchema implements MapSchema {
    @Override
    public final boolean isMutable(Object map) {
        return !((ProtoMap) map).mutable;
    }

    @Override
    public final Object toImmutable(Object map) {
        ProtoMap protoMap = (ProtoMap) map;
        protoMap.mutable = false;
        return protoMap;
    }

    @Override
    public final Object mergeMaps(Object target, Object source) {
        ProtoMap targetMap = (ProtoMap) target;
        ProtoMap sourceMap = (ProtoMap) source;
        if (!sourceMap.isEmpty()) {
            // an immutable target is copied before merging
            if (!targetMap.mutable) {
                if (targetMap.isEmpty()) {
                    targetMap = new ProtoMap();
                } else {
                    targetMap = new ProtoMap(targetMap);
                }
            }
            targetMap.ensureMutable();
            if (!sourceMap.isEmpty()) {
                targetMap.putAll(sourceMap);
            }
        }
        return targetMap;
    }

    @Override
    public final Object newMapField(Object obj) {
        ProtoMap protoMap = ProtoMap.EMPTY;
        if (protoMap.isEmpty()) {
            return new ProtoMap();
        }
        return new ProtoMap(protoMap);
    }

    @Override
    public final Map<?, ?> getMapForRead(Object map) {
        return (ProtoMap) map;
    }

    @Override
    public final Map<?, ?> getMapView(Object map) {
        return (ProtoMap) map;
    }

    @Override
    public final MapEntryInfo<?, ?> forMapMetadata(Object obj) {
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final int computeSize(int i, Object obj, Object obj2) {
        ProtoMap protoMap = (ProtoMap) obj;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) obj2;
        if (protoMap.isEmpty()) {
            return 0;
        }
        Iterator it = protoMap.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }
}
