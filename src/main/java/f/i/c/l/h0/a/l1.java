package f.i.c.l.h0.a;

import android.content.Context;
import android.os.Looper;

/**
 * Factory that builds the auth client, with the options object cast to k1.
 */
public final class l1 extends f.i.a.b.e.n.a.a_2 {
    @Override
    public final f.i.a.b.e.n.a.f_2 c(Context context, Looper looper, f.i.a.b.e.q.c settings, Object options,
            f.i.a.b.e.n.o.f_2 connectionCallbacks, f.i.a.b.e.n.o.m connectionFailedListener) {
        // A non-k1 options object fails here with ClassCastException.
        return new e1(context, looper, settings, (k1) options, connectionCallbacks, connectionFailedListener);
    }
}
