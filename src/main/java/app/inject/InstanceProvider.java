/*
 * Provider that returns the instance given to its constructor on every get call.
 */
package app.inject;

public final class InstanceProvider implements e0.a.a {
    public final Object a;

    public InstanceProvider(Object instance) {
        this.a = instance;
    }

    @Override
    public Object get() {
        return this.a;
    }
}
