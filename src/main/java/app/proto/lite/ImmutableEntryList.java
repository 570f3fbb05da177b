/*
 * Read-only list view that presents each key/value pair of an ArrayMapData as an immutable
 * Map.Entry, built anew on every get.
 */
package app.proto.lite;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableList {
  public final ArrayMapData data;

  @Override
  public final Object get(int i) {
    b0.c0.u.N3(i, this.data.entryCount);
    // Entry i's key sits at slot 2i and its value at 2i+1. For example, i=2 reads slots 4 and 5.
    int keySlot = i * 2;
    // keys and values are stored alternately in one array
    Object[] keysAndValues = this.data.keysAndValues;
    return new AbstractMap.SimpleImmutableEntry(keysAndValues[keySlot], keysAndValues[keySlot + 1]);
  }

  public ImmutableEntryList(ArrayMapData data) {
    this.data = data;
  }

  @Override
  public final int size() {
    return this.data.entryCount;
  }
}
