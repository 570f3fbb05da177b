/*
 * Packs the email, settings and extra string into an r0 request for SendSignInLinkCall; completion
 * is h(null), with no result value.
 */
package app.auth.internal;

public final class SendSignInLinkOperation extends f.i.c.l.h0.a.m1<Void, f.i.c.l.i0.c> {
    public final f.i.a.b.i.g.r0 x;
    /**
     * A caller-chosen name that a() returns, so one class can serve operations with different
     * names; a null here makes a() return null.
     */
    public final String y;

    public SendSignInLinkOperation(String email, f.i.c.l.a settings, String extra, String operationName) {
        super(4);
        b0.c0.u.u(email, "email cannot be null or empty");
        this.x = new f.i.a.b.i.g.r0(email, settings, extra);
        this.y = operationName;
    }

    @Override
    public final f.i.a.b.e.n.o.s<f.i.c.l.h0.a.c1, Void> b() {
        f.i.a.b.e.n.o.s.a builder = f.i.a.b.e.n.o.s.a();
        builder.b = false;
        builder.c = !this.t && !this.u_2 ? new f.i.a.b.e.d[]{f.i.a.b.i.g.h1.b} : null;
        builder.a = new SendSignInLinkCall(this);
        return builder.a();
    }

    @Override
    public final String a() {
        return this.y;
    }

    @Override
    public final void i() {
        h(null);
    }
}
