/*
 * Base iterator whose remove always throws UnsupportedOperationException; subclasses supply
 * traversal.
 */
package app.proto.lite;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
