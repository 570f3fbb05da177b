package f.i.c.l.h0.a;

import android.os.RemoteException;

/**
 * Runs the set-UI-version operation, choosing between the legacy string call and the
 * request-object call.
 */
public final class k0_2 implements f.i.a.b.e.n.o.o {
    public final l0 a;

    public k0_2(l0 setUiVersionOperation) {
        this.a = setUiVersionOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        l0 setUiVersionOperation = this.a;
        c1 authServiceClient = (c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // The callback must exist before the remote call so the service's reply has somewhere to
        // go.
        setUiVersionOperation.g = new u1<>(setUiVersionOperation, taskSource);
        if (setUiVersionOperation.t) {
            authServiceClient.a().X(setUiVersionOperation.x.e, setUiVersionOperation.b);
        } else {
            authServiceClient.a().h0(setUiVersionOperation.x, setUiVersionOperation.b);
        }
    }
}
