/*
 * Waits to call iterable.iterator() until the first hasNext, next or remove, then passes every
 * call to that iterator.
 */
package app.iter;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T>
{
    public Iterator<? extends T> iterator;

    public final Iterable<? extends T> iterable;

    public LazyIterator(final Iterable<? extends T> iterable)
    {
        this.iterable = iterable;
    }

    public final void ensureIterator()
    {
        // The iterator is created once and then reused, so later calls never ask the iterable for
        // a fresh one.
        if (iterator != null)
        {
            return;
        }

        iterator = iterable.iterator();
    }

    @Override
    public boolean hasNext()
    {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next()
    {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove()
    {
        ensureIterator();
        iterator.remove();
    }
}
