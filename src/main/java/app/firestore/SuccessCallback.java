package app.firestore;

/**
 * Passes the result only when error is null; failures are ignored silently.
 */
public final class SuccessCallback implements d0.a.b.e.c {

    public final MessageCallback callback;

    public SuccessCallback(MessageCallback messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final void a(String str, d0.a.b.g error) {
        if (error == null) {
            this.callback.onMessage(str);
        }
    }
}
