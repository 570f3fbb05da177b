package com.fleeksoft.app.simly.helper

import android.os.Build
import android.text.TextUtils
import com.fleeksoft.app.simly.App
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that injects common headers into every request:
 *  - the static x-st header and the Android version
 *  - App version code, when it could be read
 *  - Authorization credentials (user-id + auth-token) if available
 */
class AuthHeaderInterceptor(private val appVersion: Result<Int>) : Interceptor {

  /**
   * Adds the shared headers and, when a saved auth token exists, Basic credentials built from the
   * user id and that token.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()
    val authToken: String? = App.prefs.newUserModel?.authToken
    val userId: String? = App.prefs.newUserModel?.userId
    // A null userId is written as the text "null" by the string template.
    val base64EncodedString: String? = authToken?.let {
      Credentials.basic("$userId", it, Charsets.ISO_8859_1)
    }

    val requestBuilder = original.newBuilder().apply {
      header("x-st", "X_ST_PLACEHOLDER")
      header("android_version", "${Build.VERSION.SDK_INT}")
      // If the version code could not be read, no app_version header is sent.
      if (appVersion.isSuccess) {
        header("app_version", "${appVersion.getOrNull()}")
      }
    }

    // With a null or empty token, neither Authorization nor user-id is added.
    if (!TextUtils.isEmpty(authToken)) {
      if (!authToken.isNullOrEmpty() && base64EncodedString != null) {
        requestBuilder.header("Authorization", base64EncodedString)
      }
      requestBuilder.header("user-id", "$userId")
    }

    requestBuilder.method(original.method(), original.body())
    val request = requestBuilder.build()

    return chain.proceed(request)
  }
}
