/*
 * Runs a DeleteUserOperation on the service client. Both branches send the value from the
 * operation's d.E0(), as a bare string when t is set and wrapped in a d0_2 otherwise.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class DeleteUserCall implements f.i.a.b.e.n.o.o {
    public final DeleteUserOperation a;

    public DeleteUserCall(DeleteUserOperation deleteUserOperation) {
        this.a = deleteUserOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        f.i.c.l.h0.a.m1 deleteUserOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // Replaces g with a u1 tied to this task source before the request is sent.
        deleteUserOperation.g = new f.i.c.l.h0.a.u1<>(deleteUserOperation, taskSource);
        if (deleteUserOperation.t) {
            authServiceClient.a().e0(deleteUserOperation.d.E0(), deleteUserOperation.b);
        } else {
            authServiceClient.a().M0(new f.i.a.b.i.g.d0_2(deleteUserOperation.d.E0()), deleteUserOperation.b);
        }
    }
}
