/*
 * Runs a SendSignInLinkOperation on the service client, sending either the r0 request's e and f
 * fields through s or the whole r0 through u0, as the operation's t flag selects.
 */
package app.auth.internal;

import android.os.RemoteException;

public final class SendSignInLinkCall implements f.i.a.b.e.n.o.o {
    public final SendSignInLinkOperation a;

    public SendSignInLinkCall(SendSignInLinkOperation sendEmailLinkOperation) {
        this.a = sendEmailLinkOperation;
    }

    @Override
    public final void a(Object client, Object source) throws RemoteException {
        SendSignInLinkOperation sendEmailLinkOperation = this.a;
        f.i.c.l.h0.a.c1 authServiceClient = (f.i.c.l.h0.a.c1) client;
        f.i.a.b.o.i taskSource = (f.i.a.b.o.i) source;
        // Each run installs a fresh u1 that pairs the operation with this task source before
        // anything is sent.
        sendEmailLinkOperation.g = new f.i.c.l.h0.a.u1<>(sendEmailLinkOperation, taskSource);
        if (sendEmailLinkOperation.t) {
            f.i.a.b.i.g.r0 request = sendEmailLinkOperation.x;
            authServiceClient.a().s(request.e, request.f, sendEmailLinkOperation.b);
        } else {
            authServiceClient.a().u0(sendEmailLinkOperation.x, sendEmailLinkOperation.b);
        }
    }
}
