/*
 * Builds the OkHttpClient that RemoteApiClient creates lazily. It uses four-minute read and
 * connect timeouts, a five-minute write timeout, and checks host names through
 * PlatformHostnameVerifier.
 */
package app.firestore;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class ClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(4L, TimeUnit.MINUTES);
        builder.writeTimeout(5L, TimeUnit.MINUTES);
        builder.connectTimeout(4L, TimeUnit.MINUTES);
        builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);
        return builder.build();
    }
}
