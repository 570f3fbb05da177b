package app.firestore;

/**
 * Forwards the result string only when no error is given; errors are dropped.
 */
public final class SuccessHandler implements d0.a.b.e.c {
    public final MessageCallback callback;

    public SuccessHandler(MessageCallback messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final void a(String str, d0.a.b.g error) {
        if (error == null) {
            this.callback.onMessage(str);
        }
    }
}
