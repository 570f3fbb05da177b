/*
 * Holds an a0_2 request built from the code and the extra string; b() supplies a
 * CheckActionCodeCall to run it, and i() reports a w result through g.
 */
package app.auth.internal;

public final class CheckActionCodeOperation extends f.i.c.l.h0.a.m1<Object, f.i.c.l.i0.c> {
    public final f.i.a.b.i.g.a0_2 x;

    public CheckActionCodeOperation(String code, String extra) {
        super(4);
        b0.c0.u.u(code, "code cannot be null or empty");
        this.x = new f.i.a.b.i.g.a0_2(code, extra);
    }

    @Override
    public final f.i.a.b.e.n.o.s<f.i.c.l.h0.a.c1, Object> b() {
        f.i.a.b.e.n.o.s.a builder = f.i.a.b.e.n.o.s.a();
        builder.b = false;
        // The h1.b entry is listed only when t and u_2 are both false; in that case
        // CheckActionCodeCall sends the whole a0_2 through C.
        builder.c = !this.t && !this.u_2 ? new f.i.a.b.e.d[]{f.i.a.b.i.g.h1.b} : null;
        builder.a = new CheckActionCodeCall(this);
        return builder.a();
    }

    @Override
    public final void i() {
        f.i.c.l.i0.w result = new f.i.c.l.i0.w(this.m_2);
        this.v = true;
        this.g.a(result, null);
    }

    @Override
    public final String a() {
        return "checkActionCode";
    }
}
