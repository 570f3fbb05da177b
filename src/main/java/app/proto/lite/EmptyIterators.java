/*
 * Shared single instances of EmptyIterator and EmptyIterable, created once at class load.
 */
package app.proto.lite;

import java.util.Iterator;

public final class EmptyIterators {
  public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
