/*
 * Runs a SetUiVersionOperation on the service client: with t set only the u0 request's e goes out
 * through X, otherwise the whole request goes through h0.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class SetUiVersionCall implements f.i.a.b.e.n.o.o {
    public final SetUiVersionOperation a;

    public SetUiVersionCall(SetUiVersionOperation setUiVersionOperation) {
        this.a = setUiVersionOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        SetUiVersionOperation setUiVersionOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // Installed before either call; the remote call blocks inside V0, and nothing is sent
        // until g is in place.
        setUiVersionOperation.g = new f.i.c.l.h0.a.u1<>(setUiVersionOperation, taskSource);
        if (setUiVersionOperation.t) {
            authServiceClient.a().X(setUiVersionOperation.x.e, setUiVersionOperation.b);
        } else {
            authServiceClient.a().h0(setUiVersionOperation.x, setUiVersionOperation.b);
        }
    }
}
