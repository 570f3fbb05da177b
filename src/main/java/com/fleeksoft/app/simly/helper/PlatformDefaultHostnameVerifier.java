/*
 * Checks a TLS hostname by delegating to HttpsURLConnection's default verifier, rejecting a null
 * hostname before the delegate is called.
 */
package com.fleeksoft.app.simly.helper;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformDefaultHostnameVerifier implements HostnameVerifier {
    public static final PlatformDefaultHostnameVerifier INSTANCE = new PlatformDefaultHostnameVerifier(0);
    public static final PlatformDefaultHostnameVerifier FALLBACK = new PlatformDefaultHostnameVerifier(1);
    public final int mode;

    public PlatformDefaultHostnameVerifier(int mode) {
        this.mode = mode;
    }

    // Both modes defer to the platform's default hostname check.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Modes 0 and 1 run the same expression, and any other mode throws a NullPointerException.
        // The default verifier is fetched on every call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier changes the result.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
        return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
