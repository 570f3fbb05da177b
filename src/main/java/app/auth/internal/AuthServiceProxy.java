/*
 * Sends authentication requests to a remote service over Android binder IPC. Each interface method
 * gets a fresh parcel from h(), which already carries the interface token b. It writes its
 * arguments in a fixed order and passes the parcel to V0 with a transaction code of its own. V0
 * makes a blocking transact, rethrows any exception the remote side reported, and recycles both
 * parcels. The only state is the binder a and the token b, both set once in the constructor.
 */
package app.auth.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import f.i.a.b.i.g.d2;
import f.i.a.b.i.g.f2;

public final class AuthServiceProxy implements f.i.c.l.h0.a.h1, IInterface {
    /**
     * Remote binder that every transaction goes through; asBinder() also returns it.
     */
    public final IBinder a;
    /**
     * Interface token written at the head of each request parcel; the receiving stub reads it
     * before any argument, so it must match the descriptor the service declares.
     */
    public final String b;

    public AuthServiceProxy(IBinder remote) {
        this.a = remote;
        this.b = "com.google.firebase.auth.api.internal.IFirebaseAuthService";
    }

    @Override
    public final void B(String first, String second, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(first);
        newParcelWithToken.writeString(second);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(8, newParcelWithToken);
    }

    @Override
    public final void C(f.i.a.b.i.g.a0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(119, newParcelWithToken);
    }

    @Override
    public final void G0(f.i.a.b.i.g.h0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(109, newParcelWithToken);
    }

    @Override
    public final void J(f.i.a.b.i.g.c1 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(129, newParcelWithToken);
    }

    @Override
    public final void J0(f.i.a.b.i.g.e1 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(123, newParcelWithToken);
    }

    @Override
    public final void K0(f2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(3, newParcelWithToken);
    }

    @Override
    public final void M(String value, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(9, newParcelWithToken);
    }

    @Override
    public final void M0(f.i.a.b.i.g.d0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(117, newParcelWithToken);
    }

    @Override
    public final void N0(f.i.a.b.i.g.y0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(103, newParcelWithToken);
    }

    @Override
    public final void O(f.i.a.b.i.g.g0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(101, newParcelWithToken);
    }

    @Override
    public final void P0(String first, String second, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(first);
        newParcelWithToken.writeString(second);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(7, newParcelWithToken);
    }

    @Override
    public final void Q0(f.i.a.b.i.g.b1 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(108, newParcelWithToken);
    }

    @Override
    public final void R(f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(16, newParcelWithToken);
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }

    /**
     * The caller owns the returned parcel until it passes it to V0, which recycles it. The token
     * goes first because the receiver reads it before any argument.
     */
    public final Parcel h() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    @Override
    public final void S(f.i.a.b.i.g.j0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(111, newParcelWithToken);
    }

    @Override
    public final void T(String value, f2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(12, newParcelWithToken);
    }

    @Override
    public final void U0(String value, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(19, newParcelWithToken);
    }

    @Override
    public final void X(String value, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(27, newParcelWithToken);
    }

    @Override
    public final void Z(String first, String second, String third, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(first);
        newParcelWithToken.writeString(second);
        newParcelWithToken.writeString(third);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(11, newParcelWithToken);
    }

    @Override
    public final void e(f.i.c.l.z_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(23, newParcelWithToken);
    }

    @Override
    public final void e0(String value, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(17, newParcelWithToken);
    }

    @Override
    public final void f0(String value, f.i.c.l.z_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(24, newParcelWithToken);
    }

    @Override
    public final void h0(f.i.a.b.i.g.u0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(127, newParcelWithToken);
    }

    @Override
    public final void k0(String value, f.i.c.l.g0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(4, newParcelWithToken);
    }

    @Override
    public final void p(f.i.a.b.i.g.s0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(122, newParcelWithToken);
    }

    @Override
    public final void q(f.i.a.b.i.g.w0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(116, newParcelWithToken);
    }

    @Override
    public final void r0(f.i.a.b.i.g.i1 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(104, newParcelWithToken);
    }

    @Override
    public final void s(String value, f.i.c.l.a settings, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.c(newParcelWithToken, settings);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(28, newParcelWithToken);
    }

    @Override
    public final void t(f.i.a.b.i.g.c0_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(107, newParcelWithToken);
    }

    @Override
    public final void t0(f.i.a.b.i.g.n0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(124, newParcelWithToken);
    }

    @Override
    public final void u0(f.i.a.b.i.g.r0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(128, newParcelWithToken);
    }

    @Override
    public final void v(f.i.a.b.i.g.l0 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(112, newParcelWithToken);
    }

    @Override
    public final void w0(String value, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        newParcelWithToken.writeString(value);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(1, newParcelWithToken);
    }

    @Override
    public final void x0(f.i.c.l.f_2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(29, newParcelWithToken);
    }

    @Override
    public final void z0(d2 request, f.i.c.l.h0.a.g1 authCallbacks) throws RemoteException {
        Parcel newParcelWithToken = h();
        f.i.a.b.i.g.q0.c(newParcelWithToken, request);
        f.i.a.b.i.g.q0.b(newParcelWithToken, authCallbacks);
        V0(22, newParcelWithToken);
    }

    // Sends the request to the remote binder; both parcels are recycled afterwards.
    public final void V0(int code, Parcel parcel) throws RemoteException {
        // The reply parcel receives the remote result or exception header; it is obtained before
        // the try so that finally can always recycle it.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call, so the calling thread blocks until the remote side
            // has written the reply.
            this.a.transact(code, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; with no error it
            // consumes the header and returns, and no method here reads the reply further.
            reply.readException();
        } finally {
            // Because of this recycling, the caller must not touch the request parcel after V0
            // returns or throws.
            parcel.recycle();
            reply.recycle();
        }
    }
}
