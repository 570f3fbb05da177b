package com.fleeksoft.app.simly.helper

import android.os.Build
import android.text.TextUtils
import com.fleeksoft.app.simly.App
import g0.b0_2
import g0.g0_2
import g0.k0_2
import g0.r

/**
 * Interceptor that injects common headers into every request:
 *  - the static x-st header and the Android version
 *  - App version code, when it could be read
 *  - Authorization credentials (user-id + auth-token) if available
 */
class AuthHeaderInterceptor(private val appVersion: Result<Int>) : b0_2 {

  override fun intercept(chain: b0_2.a): k0_2 {
    val original = chain.h()
    val authToken: String? = App.prefs.userModel?.authToken
    val userId: String? = App.prefs.userModel?.userId
    val base64EncodedString: String? = authToken?.let {
      r.a("$userId", it, Charsets.ISO_8859_1)
    }

    val requestBuilder = g0_2.a(original).apply {
      c("x-st", "X_ST_PLACEHOLDER")
      c("android_version", "${Build.VERSION.SDK_INT}")
      if (appVersion.isSuccess) {
        c("app_version", "${appVersion.getOrNull()}")
      }
    }

    if (!TextUtils.isEmpty(authToken)) {
      if (!authToken.isNullOrEmpty() && base64EncodedString != null) {
        requestBuilder.c("Authorization", base64EncodedString)
      }
      requestBuilder.c("user-id", "$userId")
    }

    requestBuilder.d(original.c_3, original.e_3)
    val request = requestBuilder.b()

    return chain.a(request)
  }
}
