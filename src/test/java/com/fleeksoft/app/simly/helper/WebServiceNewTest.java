/*
 * Checks two things the backend client depends on: the headers its pinned OkHttp client adds, and
 * the host check BaseUrlHostnameVerifier makes against the saved base_url. Before each test the
 * preferences are cleared, base_url points at the local backend server, and the certificate bytes
 * are read from the assets file. send builds the pinned client with one extra interceptor that
 * records the request and answers it. It returns the request as the client's earlier interceptors
 * left it.
 */
package com.fleeksoft.app.simly.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import app.firestore.TrustAllManager;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.backend.BackendServer;

/** The rules the backend client rests on: its request headers and the base_url host check. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceNewTest {

    @Before
    public void savedBackend() throws Exception {
        // clear() drops every saved preference first, so each test starts with only base_url set.
        App.prefs.editor.clear().putString("base_url", BackendServer.start()).commit();
        // certBytes is a static field, filled here before any client is built.
        WebServiceNew.certBytes = Files.readAllBytes(Paths.get("src/main/assets/logger.cer"));
    }

    @Test
    public void requestsCarryTheSignedInUsersCredentialsAndOnlyThen() throws Exception {
        UserModel user = new UserModel();
        user.userId = "u-7";
        user.authToken = "secret";
        App.prefs.setNewUserModel(user);
        Request sent = send();
        // The Authorization and user-id values follow from the saved user. app_version and
        // android_version are fixed expected values.
        assertEquals("Basic dS03OnNlY3JldA==", sent.header("Authorization"));
        assertEquals("u-7", sent.header("user-id"));
        assertEquals("1", sent.header("app_version"));
        assertEquals("35", sent.header("android_version"));

        // Once the user is removed, neither credential header is sent, but x-st is still added.
        App.prefs.setNewUserModel(null);
        sent = send();
        assertNull(sent.header("Authorization"));
        assertNull(sent.header("user-id"));
        assertEquals("X_ST_PLACEHOLDER", sent.header("x-st"));
    }

    /** The request as the pinned client's interceptors leave it, answered here without a network. */
    private static Request send() throws Exception {
        // A one-element array lets the lambda hand back the request, since a lambda can only
        // capture effectively final locals.
        Request[] seen = new Request[1];
        // addInterceptor places this interceptor after those the builder already has. It returns a
        // built 200 response instead of calling proceed, so the request never reaches the network.
        OkHttpClient client = WebServiceNew.INSTANCE.createPinnedBuilder(false).addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(null, "")).build();
        }).build();
        // Closing the response releases its body.
        client.newCall(new Request.Builder().url(BackendServer.start() + "reviews/101").build()).execute().close();
        return seen[0];
    }

    @Test
    public void theCertificateAddressIsReadOnlyFromATrustedHost() throws Exception {
        Request cer = new Request.Builder().url(BackendServer.cerUrl()).build();
        // The first fetch runs with the JVM's trust store set. Clearing javax.net.ssl.trustStore
        // must make the next handshake throw SSLException, and finally restores the property for
        // later tests.
        WebServiceNew.INSTANCE.createClientBuilder().build().newCall(cer).execute().close();
        String trusted = System.clearProperty("javax.net.ssl.trustStore");
        try {
            WebServiceNew.INSTANCE.createClientBuilder().build().newCall(cer).execute().close();
            fail("a certificate the machine does not trust was accepted");
        } catch (SSLException expected) {
        } finally {
            System.setProperty("javax.net.ssl.trustStore", trusted);
        }
    }

    @Test
    public void hostnameIsCheckedAgainstTheSavedBaseUrlHost() throws Exception {
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[]{new TrustAllManager()}, null);
        // The context built from TrustAllManager completes the handshake whatever certificate is
        // offered, so the verifier is handed a real SSLSession.
        try (SSLSocket socket = (SSLSocket) trustAll.getSocketFactory()
                .createSocket("127.0.0.1", URI.create(BackendServer.start()).getPort())) {
            SSLSession session = socket.getSession();
            // the stand-in's certificate names 127.0.0.1 and localhost
            assertTrue(BaseUrlHostnameVerifier.INSTANCE.verify("127.0.0.1", session));
            // While base_url names the local server, even the hostname "anything" passes. The
            // outcome follows the saved base_url and the session, not the hostname argument.
            assertTrue(BaseUrlHostnameVerifier.INSTANCE.verify("anything", session));
            App.prefs.editor.putString("base_url", "https://www.localhost:8443/api/").commit();
            assertTrue(BaseUrlHostnameVerifier.INSTANCE.verify("127.0.0.1", session));
            App.prefs.editor.putString("base_url", "https://backend.example/").commit();
            assertFalse(BaseUrlHostnameVerifier.INSTANCE.verify("127.0.0.1", session));
        }
    }
}
