package c0.a;

/**
 * Provider that always hands back the one instance it was built with.
 */
public final class b implements e0.a.a {
    public final Object a;

    public b(Object instance) {
        this.a = instance;
    }

    @Override
    public Object get() {
        return this.a;
    }
}
