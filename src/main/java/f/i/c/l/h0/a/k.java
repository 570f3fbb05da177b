package f.i.c.l.h0.a;

import android.os.RemoteException;

/**
 * Runs the create-user operation against a connected client, completing the task source through
 * the callback.
 */
public final class k implements f.i.a.b.e.n.o.o {
    public final l a;

    public k(l createUserOperation) {
        this.a = createUserOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        l createUserOperation = this.a;
        c1 authServiceClient = (c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // Set before dispatch because the remote reply is delivered through this callback.
        createUserOperation.g = new u1<>(createUserOperation, taskSource);
        if (createUserOperation.t) {
            f.i.a.b.i.g.c0_2 request = createUserOperation.x;
            // The legacy call passes email and password as separate strings instead of the request
            // object.
            authServiceClient.a().P0(request.e, request.f, createUserOperation.b);
        } else {
            authServiceClient.a().t(createUserOperation.x, createUserOperation.b);
        }
    }
}
