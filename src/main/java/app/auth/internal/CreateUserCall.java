/*
 * Runs a CreateUserOperation on the service client, choosing between a two-string call and a
 * request-object call by the operation's t flag.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class CreateUserCall implements f.i.a.b.e.n.o.o {
    public final CreateUserOperation a;

    public CreateUserCall(CreateUserOperation createUserOperation) {
        this.a = createUserOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        CreateUserOperation createUserOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // g is bound before the remote call because i() completes the task through g.
        createUserOperation.g = new f.i.c.l.h0.a.u1<>(createUserOperation, taskSource);
        if (createUserOperation.t) {
            f.i.a.b.i.g.c0_2 request = createUserOperation.x;
            // On this path only the request's e and f reach the service, not the whole c0_2.
            authServiceClient.a().P0(request.e, request.f, createUserOperation.b);
        } else {
            authServiceClient.a().t(createUserOperation.x, createUserOperation.b);
        }
    }
}
