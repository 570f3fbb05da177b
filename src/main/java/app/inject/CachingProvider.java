/*
 * Wraps a delegate provider so its value is computed once and then served from memory. A shared
 * sentinel object in b marks the not-yet-computed state. get stores the first result and then
 * drops the delegate.
 */
package app.inject;

public final class CachingProvider implements e0.a.a {
    public static final Object c = new Object();
    public volatile Object b = c;
    public volatile e0.a.a a;

    public CachingProvider(e0.a.a delegate) {
        this.a = delegate;
    }

    /**
     * Returns an already-caching provider unchanged, so wrapping twice never adds a second layer.
     */
    public static <P extends e0.a.a<T>, T> e0.a.a<T> a(P delegate) {
        if (delegate instanceof CachingProvider) {
            return delegate;
        }
        return new CachingProvider(delegate);
    }

    public static Object b(Object oldInstance, Object newInstance) {
        if (!(oldInstance != c) || oldInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + oldInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    // Double-checked locking: the delegate is asked for its value at most once.
    @Override
    public Object get() {
        Object local = this.b;
        if (local == c) {
            synchronized (this) {
                local = this.b;
                if (local == c) {
                    local = this.a.get();
                    // If the delegate re-entered get on this same provider and a value was stored
                    // meanwhile, b throws unless both results are the same object.
                    b(this.b, local);
                    this.b = local;
                    this.a = null;
                }
            }
        }
        return local;
    }
}
