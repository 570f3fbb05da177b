package app.proto.lite;

import java.util.AbstractMap;

/**
 * Read-only list view over a map's entries, each built from two adjacent slots of the shared
 * keys-and-values array.
 */
public final class ImmutableEntryList extends ImmutableList {
  public final ArrayMapData data;

  @Override
  public final Object get(int i) {
    b0.c0.u.N3(i, this.data.entryCount);
    // Entry i sits at slots 2i and 2i+1; for example, entry 3 reads slots 6 and 7.
    int i2 = i * 2;
    // keys and values are stored alternately in one array
    Object[] obj = this.data.keysAndValues;
    return new AbstractMap.SimpleImmutableEntry(obj[i2], obj[i2 + 1]);
  }

  public ImmutableEntryList(ArrayMapData arrayMapData) {
    this.data = arrayMapData;
  }

  @Override
  public final int size() {
    return this.data.entryCount;
  }
}
