/*
 * Operations a map-field strategy provides over untyped map objects: mutability, creation,
 * merging, read views, metadata and serialized size.
 */
package app.proto.lite;

import java.util.Map;

public interface MapSchema {
  Object toImmutable(Object obj);

  boolean isMutable(Object obj);

  Object newMapField(Object obj);

  Map<?, ?> getMapForRead(Object obj);

  Map<?, ?> getMapView(Object obj);

  Object mergeMaps(Object obj, Object obj2);

  MapEntryInfo<?, ?> forMapMetadata(Object obj);

  int computeSize(int i, Object obj, Object obj2);
}
