package app.network.api;

/**
 * State of a request as LiveData observers see it: DefaultRequest while loading, ValueHolder with
 * the result in value, NamedRequest for a failure with the message in label.
 */
public abstract class ApiRequest<T> {
    public final T value;
    public final String label;

    /**
     * Package-private: only the three nested kinds can extend it.
     */
    ApiRequest(T value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Loading. The int is the default-argument mask of the call sites; value is passed as given.
     */
    public static final class DefaultRequest<T> extends ApiRequest<T> {
        public DefaultRequest(T value, int mask) {
            // mask is ignored and label stays null while loading.
            super(value, null);
        }
    }

    public static final class ValueHolder<T> extends ApiRequest<T> {
        public ValueHolder(T value) {
            // A null label marks success.
            super(value, null);
        }
    }

    /**
     * Failure; label holds the message shown to the user. The int is the default-argument mask of
     * the call sites.
     */
    public static final class NamedRequest<T> extends ApiRequest<T> {
        public NamedRequest(String label, T value, int mask) {
            super(value, label);
        }
    }
}
