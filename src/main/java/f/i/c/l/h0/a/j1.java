package f.i.c.l.h0.a;

import android.content.Context;

public final class j1 {
    public static final f.i.a.b.e.n.a.g<c1> a = new f.i.a.b.e.n.a.g<>();
    public static final f.i.a.b.e.n.a.a_2<c1, k1> b = new l1();
    /**
     * API descriptor tying the client builder l1 to the client key, where options must be a k1.
     */
    public static final f.i.a.b.e.n.a<k1> c = new f.i.a.b.e.n.a<>("InternalFirebaseAuth.FIREBASE_AUTH_API", j1.b, j1.a);

    public static h a(Context context, k1 options) {
        // Every call creates a new instance and nothing is cached.
        return new h(context, options);
    }
}
