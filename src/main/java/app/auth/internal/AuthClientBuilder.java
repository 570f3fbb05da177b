package app.auth.internal;

import android.content.Context;
import android.os.Looper;

/**
 * Factory that builds the auth client, with the options object cast to AuthApiOptions.
 */
public final class AuthClientBuilder extends f.i.a.b.e.n.a.a_2 {
    /**
     * All arguments pass through unchanged, and only the options object is narrowed.
     */
    @Override
    public final f.i.a.b.e.n.a.f_2 c(Context context, Looper looper, f.i.a.b.e.q.c settings, Object options,
            f.i.a.b.e.n.o.f_2 connectionCallbacks, f.i.a.b.e.n.o.m connectionFailedListener) {
        // A non-AuthApiOptions options object fails here with ClassCastException.
        return new f.i.c.l.h0.a.e1(context, looper, settings, (AuthApiOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
