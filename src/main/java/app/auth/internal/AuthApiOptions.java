/*
 * Wraps an API key string as an options value; cloning, hashing and equality all work from the key
 * field f alone, so two instances holding the same key are interchangeable.
 */
package app.auth.internal;

import java.util.Arrays;

public final class AuthApiOptions extends f.i.c.l.h0.a.d implements f.i.a.b.e.n.a.d {
    public final String f;

    public AuthApiOptions(String apiKey, AuthClientBuilder factory) {
        b0.c0.u.u(apiKey, "A valid API key must be provided");
        this.f = apiKey;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        String apiKey = this.f;
        b0.c0.u.v(apiKey);
        return new AuthApiOptions(apiKey, null);
    }

    @Override
    public final int hashCode() {
        // For a key k this equals 31 + k.hashCode(), and a null key gives 31.
        return Arrays.hashCode(new Object[]{this.f});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AuthApiOptions)) {
            return false;
        }
        return b0.c0.u.i0(this.f, ((AuthApiOptions) other).f);
    }
}
