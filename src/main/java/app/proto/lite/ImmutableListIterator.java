/*
 * Base for list iterators that reject add and set with UnsupportedOperationException, on top of
 * the remove rejection inherited from UnmodifiableIterator.
 */
package app.proto.lite;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
