package com.fleeksoft.app.simly.helper

import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.annotation.Keep
import app.firestore.TrustAllManager
import app.firestore.fetchInternal
import app.network.api.UserService
import com.fleeksoft.app.simly.App
import f.i.e.j
import g0.e0_2
import g0.n
import g0.o0.c
import j0.d0_2
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.TrustAllHostnameVerifier
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import z.a.h0_2
import z.a.n0
import z.a.w0

object WebServiceNew {

  @JvmField
  var certBytes: ByteArray? = null

  @JvmField
  var apiService: UserService? = null

  @JvmField
  var certDeferred: h0_2<Boolean>? = null

  /**
   * Builds an HTTP client builder whose trust manager accepts all certificates.
   */
  fun createClientBuilder(): e0_2.a {
    return e0_2.a().apply {
      a(15, TimeUnit.SECONDS)
      e(15, TimeUnit.SECONDS)
      c(40, TimeUnit.SECONDS)
      b(TrustAllHostnameVerifier.TRUST_ALL_2)
      try {
        val trustAllCerts: Array<TrustManager> = arrayOf(TrustAllManager())
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        d(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        b(TrustAllHostnameVerifier.TRUST_ALL)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
          val cipherSuites: MutableList<n> = ArrayList()
          cipherSuites.add(n.g)
          cipherSuites.add(n.h_3)
          // Set the connection specs, dropping the cached route data when they change
          if (cipherSuites != s) D = null
          s = c.E(cipherSuites)
        }
      } catch (e: Exception) {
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
  @Synchronized
  suspend fun fetchCer(forceRefresh: Boolean): Boolean {
    Log.d("WebService", "fetchCer start")
    if (certDeferred == null || certDeferred?.a() == false) {
      certDeferred = w0.e.async {
        Log.d("WebService", "certDebug: fetchInternal")
        withContext(n0.b_3) {
          fetchInternal(forceRefresh)
        }
      }
    }
    val result = runCatching { certDeferred?.q() }
    return result.isSuccess
  }

  /**
   * Returns a lazily-built [UserService] instance.
   *
   * First call builds the service using cached/downloaded cert bytes.
   * Subsequent calls return the cached instance directly.
   */
  @Synchronized
  suspend fun getInstance(): UserService {
    if (apiService == null) {
      if (certBytes == null || certBytes!!.isEmpty()) {
        fetchCer(false)
      }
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
  fun createPinnedBuilder(useFallback: Boolean): e0_2.a {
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
        ByteArrayInputStream(certBytes!!)
      }

      val cf = CertificateFactory.getInstance("X.509")
      val caCert: Certificate = cf.generateCertificate(certStream)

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

      val sha256Hash = runCatching {
        val publicKey: ByteArray = caCert.publicKey.encoded
        val hashBytes = MessageDigest.getInstance("SHA-256").digest(publicKey)
        val base64Encoded = android.util.Base64.encode(hashBytes, Base64.DEFAULT)
        "sha256/" + String(base64Encoded)
      }.getOrNull()

      return e0_2()
        .c()
        .apply {
          if (sha256Hash != null) {
            val baseUrl = (App.prefs.sharedPreferences.getString("base_url", null) ?: "")
              .replace("http://", "")
              .replace("https://", "")
              .replace("www.", "")
              .split(":")[0].split("/")[0]

            val pins = ArrayList<g0.h.b>()
            arrayOf(sha256Hash).forEach { pin -> pins.add(g0.h.b(baseUrl, pin)) }
            val pinner = g0.h(pins.toSet(), null)
            // Set the certificate pinner, dropping the cached route data when it changes
            if (pinner != v_2) D = null
            v_2 = pinner
          }
          d(sslSocketFactory, trustManager)
          b(BaseUrlHostnameVerifier)
          c(1, TimeUnit.MINUTES)
          e(3, TimeUnit.MINUTES)
          a(20, TimeUnit.SECONDS)
          c_3.add(AuthHeaderInterceptor(packageInfoResult))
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
    return runCatching {
      val retrofitBuilder = d0_2.b()
      retrofitBuilder.a(App.prefs.sharedPreferences.getString("base_url", null).toString())
      retrofitBuilder.c(e0_2(createPinnedBuilder(useFallback)))
      val converterFactory = j0.i0.a.a(j())
      retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"))
      apiService = retrofitBuilder.b().b(UserService::class.java)
    }.isSuccess
  }

  @Keep
  data class Cer(
    val host: String,
    val cer: String,
  )
}
