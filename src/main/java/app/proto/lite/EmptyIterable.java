/*
 * Iterable whose iterator call returns the shared EmptyIterators.EMPTY_ITERATOR each time.
 */
package app.proto.lite;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterators.EMPTY_ITERATOR;
  }
}
