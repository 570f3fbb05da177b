/*
 * Runs an n0 operation on the service client: with t set it calls R, which sends only the
 * callbacks, otherwise it calls q with the operation's x.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class SignOutCall implements f.i.a.b.e.n.o.o {
    public final f.i.c.l.h0.a.n0 a;

    public SignOutCall(f.i.c.l.h0.a.n0 signOutOperation) {
        this.a = signOutOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        f.i.c.l.h0.a.n0 signOutOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // g is replaced before the send, as in the other call classes here.
        signOutOperation.g = new f.i.c.l.h0.a.u1<>(signOutOperation, taskSource);
        if (signOutOperation.t) {
            authServiceClient.a().R(signOutOperation.b);
        } else {
            authServiceClient.a().q(signOutOperation.x, signOutOperation.b);
        }
    }
}
