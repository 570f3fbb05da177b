package com.fleeksoft.app.simly.helper

import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.annotation.Keep
import app.firestore.SystemTrustManager
import app.firestore.fetchInternal
import app.network.api.UserService
import com.fleeksoft.app.simly.App
import app.firestore.WebServiceGetCoroutine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object WebServiceNew {

  @JvmField
  var certBytes: ByteArray? = null

  @JvmField
  var apiService: UserService? = null

  @JvmField
  var certDeferred: Deferred<Boolean>? = null

  /**
   * Builds an HTTP client builder that checks certificates and hostnames as the platform does.
   */
  fun createClientBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder().apply {
      connectTimeout(15, TimeUnit.SECONDS)
      writeTimeout(15, TimeUnit.SECONDS)
      readTimeout(40, TimeUnit.SECONDS)
      // The fallback is set first so that it stays in place if the TLS setup below throws.
      // INSTANCE replaces it only after the socket factory is in place.
      hostnameVerifier(PlatformDefaultHostnameVerifier.FALLBACK)
      try {
        val trustManagers: Array<TrustManager> = arrayOf(SystemTrustManager())
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        hostnameVerifier(PlatformDefaultHostnameVerifier.INSTANCE)
        // On KitKat and older, connections are limited to two ECDHE AES-128-GCM suites under the
        // MODERN_TLS spec.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
          val cipherSuites: MutableList<CipherSuite> = ArrayList()
          cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256)
          cipherSuites.add(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256)
          // Set the connection specs
          connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).cipherSuites(*cipherSuites.toTypedArray()).build()))
        }
      } catch (e: Exception) {
        // A failure here is only logged, and the builder keeps its default TLS settings.
        Log.d("WebService", e.message ?: "")
      }
    }
  }

  /**
   * Fetches the certificate in a shared background job and waits for it.
   * Callers reuse the job while it is still active; otherwise a new one is started.
   *
   * @return `true` unless waiting for the job failed
   */
  suspend fun fetchCer(forceRefresh: Boolean): Boolean {
    Log.d("WebService", "fetchCer start")
    // A new job starts only when none exists or the last one has finished or been cancelled. While
    // a job is running, a later forceRefresh value is ignored.
    if (certDeferred == null || certDeferred?.isActive == false) {
      // The job is not tied to the caller's scope, so cancelling one waiting caller does not
      // cancel it for the others.
      certDeferred = GlobalScope.async {
        Log.d("WebService", "certDebug: fetchInternal")
        withContext(Dispatchers.IO) {
          fetchInternal(forceRefresh)
        }
      }
    }
    // await rethrows the job's failure, which is caught here and gives false. The job's own
    // Boolean result is not used.
    val result = runCatching { certDeferred?.await() }
    return result.isSuccess
  }

  /**
   * Returns a lazily-built [UserService] instance.
   *
   * First call builds the service using cached/downloaded cert bytes.
   * Subsequent calls return the cached instance directly.
   */
  suspend fun getInstance(): UserService {
    if (apiService == null) {
      if (certBytes == null || certBytes!!.isEmpty()) {
        fetchCer(false)
      }
      // Tries in order: the current bytes, then a forced refetch, then the bundled asset cert. If
      // all three fail, apiService!! throws.
      if (!initRetrofit()) {
        fetchCer(true)
        initRetrofit()
      }
      if (apiService == null) {
        initRetrofit(true)
      }
    }
    return apiService!!
  }

  /**
   * Builds a cert-pinned HTTP client builder.
   *
   * @param useFallback when `true`, uses bundled asset cert instead of runtime [certBytes]
   */
  fun createPinnedBuilder(useFallback: Boolean): OkHttpClient.Builder {
    // A failed version-code lookup is kept as a failed Result, so the interceptor leaves out
    // app_version.
    val packageInfoResult = runCatching {
      val context = App.getInstance().applicationContext
      context.packageManager
        .getPackageInfo(context.packageName, 0)
        .versionCode
    }

    try {
      val certStream: InputStream = if (useFallback) {
        App.getInstance().assets.open("logger.cer")
      } else {
        // A null certBytes throws here. The catch below rethrows it wrapped, and initRetrofit
        // turns that into false.
        ByteArrayInputStream(certBytes!!)
      }

      val cf = CertificateFactory.getInstance("X.509")
      val caCert: Certificate = cf.generateCertificate(certStream)

      // A keystore that holds only this one certificate, so it is the only trust anchor.
      val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        load(null, null)
        setCertificateEntry("ca", caCert)
      }

      val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      tmf.init(keyStore)
      val trustManager = tmf.trustManagers[0] as X509TrustManager

      val sslContext = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
      }
      val sslSocketFactory = sslContext.socketFactory

      // The pin is "sha256/" plus the Base64 SHA-256 of the certificate's public key. If hashing
      // fails, no pinner is set.
      val sha256Hash = runCatching {
        val publicKey: ByteArray = caCert.publicKey.encoded
        val hashBytes = MessageDigest.getInstance("SHA-256").digest(publicKey)
        val base64Encoded = android.util.Base64.encode(hashBytes, Base64.DEFAULT)
        "sha256/" + String(base64Encoded)
      }.getOrNull()

      return OkHttpClient()
        .newBuilder()
        .apply {
          if (sha256Hash != null) {
            // Derives the host the same way as BaseUrlHostnameVerifier, so the pin covers the same
            // host that verifier checks.
            val baseUrl = (App.prefs.prefs.getString("base_url", null) ?: "")
              .replace("http://", "")
              .replace("https://", "")
              .replace("www.", "")
              .split(":")[0].split("/")[0]

            val pins = CertificatePinner.Builder()
            arrayOf(sha256Hash).forEach { pin -> pins.add(baseUrl, pin) }
            val pinner = pins.build()
            // Set the certificate pinner
            certificatePinner(pinner)
          }
          sslSocketFactory(sslSocketFactory, trustManager)
          hostnameVerifier(BaseUrlHostnameVerifier)
          readTimeout(1, TimeUnit.MINUTES)
          writeTimeout(3, TimeUnit.MINUTES)
          connectTimeout(20, TimeUnit.SECONDS)
          addInterceptor(AuthHeaderInterceptor(packageInfoResult))
        }
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }

  /**
   * Rebuilds the [apiService] using the most up-to-date cert bytes.
   *
   * @param useFallback when `true`, uses bundled asset cert instead of downloaded [certBytes]
   * @return `true` if the service was created successfully, `false` otherwise
   */
  @Synchronized
  fun initRetrofit(useFallback: Boolean = false): Boolean {
    // Any exception gives false and leaves the previous apiService unchanged. Being synchronized,
    // concurrent rebuilds never overlap.
    return runCatching {
      val retrofitBuilder = Retrofit.Builder()
      // A missing base_url becomes the text "null", which baseUrl rejects, so this call returns
      // false.
      retrofitBuilder.baseUrl(App.prefs.prefs.getString("base_url", null).toString())
      retrofitBuilder.client(createPinnedBuilder(useFallback).build())
      val converterFactory = GsonConverterFactory.create(Gson())
      retrofitBuilder.addConverterFactory(converterFactory)
      apiService = retrofitBuilder.build().create(UserService::class.java)
    }.isSuccess
  }

  /**
   * GET over the createClientBuilder client, on the IO dispatcher; the Response, or the error,
   * comes back as a Result. The caller closes the Response.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun get(url: String, headers: Map<String, String>): Result<Response> {
    // The coroutine yields either a Throwable or a Response. Anything else fails the cast below.
    val value = withContext(Dispatchers.IO, WebServiceGetCoroutine(url, headers, null) as suspend CoroutineScope.() -> Any)
    return if (value is Throwable) Result.failure(value) else Result.success(value as Response)
  }

  @Keep
  data class Cer(
    val host: String,
    val cer: String,
  )
}
