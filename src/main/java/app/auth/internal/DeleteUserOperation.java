/*
 * Describes a delete request with no payload of its own; DeleteUserCall reads d.E0() at send time,
 * and i() calls e.a() before finishing with h(null).
 */
package app.auth.internal;

public final class DeleteUserOperation extends f.i.c.l.h0.a.m1<Void, f.i.c.l.i0.f_2> {
    public DeleteUserOperation() {
        super(5);
    }

    @Override
    public final f.i.a.b.e.n.o.s<f.i.c.l.h0.a.c1, Void> b() {
        f.i.a.b.e.n.o.s.a builder = f.i.a.b.e.n.o.s.a();
        builder.b = false;
        builder.c = !this.t && !this.u_2 ? new f.i.a.b.e.d[]{f.i.a.b.i.g.h1.b} : null;
        builder.a = new DeleteUserCall(this);
        return builder.a();
    }

    @Override
    public final String a() {
        return "delete";
    }

    @Override
    public final void i() {
        e.a();
        h(null);
    }
}
