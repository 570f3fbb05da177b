/*
 * Wraps a source iterator and yields only the elements the predicate accepts, looking one element
 * ahead. hasNext advances the source until it finds a match or runs out, then caches the outcome
 * in fetched and nextMatches and keeps the match in current. next hands out that cached match and
 * clears fetched, so the following hasNext looks ahead again.
 */
package app.filter;

import app.functional.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilterIterator<T> implements Iterator<T>
{

    public T current;

    public boolean fetched;

    public boolean nextMatches;

    public final Predicate<? super T> predicate;

    public final Iterator<? extends T> source;

    public FilterIterator(final Iterator<? extends T> source, final Predicate<? super T> predicate)
    {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext()
    {
        // Repeated hasNext calls without next do not advance the source, because the look-ahead
        // runs only while fetched is false.
        if (!fetched)
        {
            boolean matches = false;
            while (source.hasNext())
            {
                current = source.next();
                if (predicate.test(current))
                {
                    matches = true;
                    break;
                }
            }
            nextMatches = matches;
            fetched = true;
        }
        return nextMatches;
    }

    @Override
    public T next()
    {
        if (!fetched)
        {
            nextMatches = hasNext();
        }
        if (!nextMatches)
        {
            throw new NoSuchElementException();
        }
        fetched = false;
        return current;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("remove not supported");
    }
}
