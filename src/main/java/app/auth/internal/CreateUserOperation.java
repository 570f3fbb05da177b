/*
 * Carries the email, password and extra string in a c0_2 request. b() builds the call descriptor
 * around a CreateUserCall. i() builds a d0_2 from c and k, hands it to e.c with j, then completes
 * g with an x that wraps it.
 */
package app.auth.internal;

public final class CreateUserOperation extends f.i.c.l.h0.a.m1<f.i.c.l.e, f.i.c.l.i0.c> {
    public final f.i.a.b.i.g.c0_2 x;

    public CreateUserOperation(String email, String password, String extra) {
        super(2);
        b0.c0.u.u(email, "email cannot be null or empty");
        b0.c0.u.u(password, "password cannot be null or empty");
        this.x = new f.i.a.b.i.g.c0_2(email, password, extra);
    }

    @Override
    public final f.i.a.b.e.n.o.s<f.i.c.l.h0.a.c1, f.i.c.l.e> b() {
        f.i.a.b.e.n.o.s.a builder = f.i.a.b.e.n.o.s.a();
        builder.b = false;
        builder.c = !this.t && !this.u_2 ? new f.i.a.b.e.d[]{f.i.a.b.i.g.h1.b} : null;
        builder.a = new CreateUserCall(this);
        return builder.a();
    }

    @Override
    public final String a() {
        return "createUserWithEmailAndPassword";
    }

    @Override
    public final void i() {
        // The same d0_2 object goes to e.c and into the x result.
        f.i.c.l.i0.d0_2 user = f.i.c.l.h0.a.h.e(this.c, this.k);
        e.c(this.j, user);
        f.i.c.l.i0.x result = new f.i.c.l.i0.x(user);
        this.v = true;
        this.g.a(result, null);
    }
}
