/*
 * Creates two Retrofit service proxies that share one OkHttpClient, built lazily by ClientFactory,
 * and deliver callbacks on the Android main thread. Each base URL comes from a system property
 * with a built-in default, read once when the instance is created. The first proxy uses a default
 * Gson converter. The second tries a scalars converter before a lenient Gson one.
 */
package app.firestore;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import android.os.Handler;
import android.os.Looper;

import app.network.api.DirbsTokenApi;
import app.network.api.MobileApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RemoteApiClient {
    public final DirbsTokenApi exiseApi;
    /**
     * The system property read here can override this default. Retrofit rejects a base URL that
     * does not end in a slash.
     */
    public final String whatMobileBaseUrl = System.getProperty("catalogue.baseUrl", "https://www.whatmobile.com.pk/wmapi/jdoe/wmapi/v2/");
    public final MobileApi whatMobileApi;
    /**
     * Kotlin lazy: ClientFactory.invoke runs on the first getValue, and that client is reused
     * afterwards.
     */
    public final Lazy okHttpClient$delegate = LazyKt.lazy(ClientFactory.INSTANCE);
    /**
     * Field initializers run before the constructor body, so both URLs and the lazy holder are
     * ready when the constructor reads them.
     */
    public final String dirbsBaseUrl = System.getProperty("dirbs.baseUrl", "https://dirbs.pta.gov.pk/dvs_dirbs_api_gateway/");

    public RemoteApiClient() {
        // Lenient Gson used for the WhatMobile responses
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        Gson lenientGson = new GsonBuilder().setLenient().create();

        Retrofit.Builder dirbsBuilder = new Retrofit.Builder();
        // This first getValue creates the shared client, and the second builder below receives the
        // same instance.
        dirbsBuilder.client((OkHttpClient) this.okHttpClient$delegate.getValue());
        dirbsBuilder.baseUrl(this.dirbsBaseUrl);
        // Callbacks on the main thread, as Retrofit does on Android (it does not detect Android off a device).
        dirbsBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // Uses a plain default Gson here, unlike the lenient one the second service gets.
        dirbsBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        this.exiseApi = dirbsBuilder.build().create(DirbsTokenApi.class);

        Retrofit.Builder whatMobileBuilder = new Retrofit.Builder();
        whatMobileBuilder.client((OkHttpClient) this.okHttpClient$delegate.getValue());
        whatMobileBuilder.baseUrl(this.whatMobileBaseUrl);
        // Callbacks on the main thread, as Retrofit does on Android (it does not detect Android off a device).
        whatMobileBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        whatMobileBuilder.addConverterFactory(ScalarsConverterFactory.create());
        // Retrofit asks converters in the order they were added. String and primitive bodies
        // therefore go to the scalars converter, and all other types fall through to Gson.
        whatMobileBuilder.addConverterFactory(GsonConverterFactory.create(lenientGson));
        this.whatMobileApi = whatMobileBuilder.build().create(MobileApi.class);
    }
}
