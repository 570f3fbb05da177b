package app.auth.internal;

import android.content.Context;

public final class AuthApi {
    /**
     * Declared before c, because static fields initialize in textual order and c reads this field;
     * if it were moved below, c would see null.
     */
    public static final f.i.a.b.e.n.a.g<f.i.c.l.h0.a.c1> a = new f.i.a.b.e.n.a.g<>();
    /**
     * The same ordering rule applies here, since c reads this builder during its own
     * initialization.
     */
    public static final f.i.a.b.e.n.a.a_2<f.i.c.l.h0.a.c1, AuthApiOptions> b = new AuthClientBuilder();
    /**
     * API descriptor tying the client builder AuthClientBuilder to the client key, where options must be an AuthApiOptions.
     */
    public static final f.i.a.b.e.n.a<AuthApiOptions> c = new f.i.a.b.e.n.a<>("InternalFirebaseAuth.FIREBASE_AUTH_API", AuthApi.b, AuthApi.a);

    public static f.i.c.l.h0.a.h a(Context context, AuthApiOptions options) {
        // Every call creates a new instance and nothing is cached.
        return new f.i.c.l.h0.a.h(context, options);
    }
}
