package f.i.c.l.h0.a;

import android.os.RemoteException;

/**
 * Runs the delete operation for the operation's current user.
 */
public final class m implements f.i.a.b.e.n.o.o {
    public final n a;

    public m(n deleteUserOperation) {
        this.a = deleteUserOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        m1 deleteUserOperation = this.a;
        c1 authServiceClient = (c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // The callback must exist before the remote call, since the reply arrives through it.
        deleteUserOperation.g = new u1<>(deleteUserOperation, taskSource);
        if (deleteUserOperation.t) {
            // Both paths send the same value from d; the newer path only wraps it in a request
            // object.
            authServiceClient.a().e0(deleteUserOperation.d.E0(), deleteUserOperation.b);
        } else {
            authServiceClient.a().M0(new f.i.a.b.i.g.d0_2(deleteUserOperation.d.E0()), deleteUserOperation.b);
        }
    }
}
