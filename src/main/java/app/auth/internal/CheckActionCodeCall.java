/*
 * Runs a CheckActionCodeOperation against the service client, sending either the request's e
 * string or the whole request, as the operation's t flag selects.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class CheckActionCodeCall implements f.i.a.b.e.n.o.o {
    public final CheckActionCodeOperation a;

    public CheckActionCodeCall(CheckActionCodeOperation checkActionCodeOperation) {
        this.a = checkActionCodeOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        CheckActionCodeOperation checkActionCodeOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // g is set before either remote call so that i(), which delivers its result through g,
        // finds it in place; each run installs a fresh u1.
        checkActionCodeOperation.g = new f.i.c.l.h0.a.u1<>(checkActionCodeOperation, taskSource);
        if (checkActionCodeOperation.t) {
            authServiceClient.a().U0(checkActionCodeOperation.x.e, checkActionCodeOperation.b);
        } else {
            authServiceClient.a().C(checkActionCodeOperation.x, checkActionCodeOperation.b);
        }
    }
}
