package app.firestore;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fleeksoft.app.simly.helper.WebServiceNew;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Coroutine body for a GET request. It runs synchronously and returns either the Response or any
 * thrown error, so the request itself never throws to the caller; WebServiceNew.get turns that
 * into a Result.
 */
@DebugMetadata(c = "com.fleeksoft.app.simly.helper.WebServiceNew$get$2", f = "WebServiceNew.kt", l = {}, m = "invokeSuspend")
public final class WebServiceGetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public CoroutineScope p$;
    public final String url;
    public final Map headers;

    public WebServiceGetCoroutine(String url, Map headers, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebServiceGetCoroutine webServiceGetCoroutine = new WebServiceGetCoroutine(this.url, this.headers, completion);
        webServiceGetCoroutine.p$ = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) webServiceGetCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<Object> completion) {
        return ((WebServiceGetCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(result);
        Object response;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.url);
            requestBuilder.method("GET", null);
            // Caller headers are added first. Keys and values must be Strings, or the
            // ClassCastException is returned as the error.
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            // Default headers unless the caller supplied them
            if (!this.headers.containsKey("referer")) {
                requestBuilder.addHeader("referer", this.url);
            }
            if (!this.headers.containsKey("x-requested-with")) {
                requestBuilder.addHeader("x-requested-with", "XMLHttpRequest");
            }
            Request request = requestBuilder.build();
            OkHttpClient.Builder clientBuilder = WebServiceNew.INSTANCE.createClientBuilder();
            StethoInterceptor interceptor = new StethoInterceptor();
            clientBuilder.addNetworkInterceptor(interceptor);
            Call call = clientBuilder.build().newCall(request);
            // Blocks the current thread. The Response body must be closed by whoever receives it.
            response = call.execute();
        } catch (Throwable e) {
            response = e;
        }
        // response holds either a Response or the thrown error.
        return response;
    }
}
