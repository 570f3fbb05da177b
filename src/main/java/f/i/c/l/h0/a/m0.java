package f.i.c.l.h0.a;

import android.os.RemoteException;

/**
 * Runs the sign-out operation against a connected client.
 */
public final class m0 implements f.i.a.b.e.n.o.o {
    public final n0 a;

    public m0(n0 signOutOperation) {
        this.a = signOutOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        n0 signOutOperation = this.a;
        c1 authServiceClient = (c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // Installed before either remote call so the reply can complete the task source.
        signOutOperation.g = new u1<>(signOutOperation, taskSource);
        if (signOutOperation.t) {
            // The legacy call takes no request data, only the callback binder.
            authServiceClient.a().R(signOutOperation.b);
        } else {
            authServiceClient.a().q(signOutOperation.x, signOutOperation.b);
        }
    }
}
