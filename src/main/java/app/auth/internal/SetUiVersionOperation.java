/*
 * Wraps a version string in a u0 request that SetUiVersionCall sends; i() completes with h(null).
 */
package app.auth.internal;

public final class SetUiVersionOperation extends f.i.c.l.h0.a.m1<Void, f.i.c.l.i0.c> {
    public final f.i.a.b.i.g.u0 x;

    public SetUiVersionOperation(String version) {
        super(9);
        // The version goes into u0 as given, with no b0.c0.u.u call of the kind the other
        // constructors here make.
        this.x = new f.i.a.b.i.g.u0(version);
    }

    @Override
    public final f.i.a.b.e.n.o.s<f.i.c.l.h0.a.c1, Void> b() {
        f.i.a.b.e.n.o.s.a builder = f.i.a.b.e.n.o.s.a();
        builder.b = false;
        builder.c = !this.t && !this.u_2 ? new f.i.a.b.e.d[]{f.i.a.b.i.g.h1.b} : null;
        builder.a = new SetUiVersionCall(this);
        return builder.a();
    }

    @Override
    public final String a() {
        return "setFirebaseUIVersion";
    }

    @Override
    public final void i() {
        h(null);
    }
}
