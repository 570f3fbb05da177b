package com.fleeksoft.app.simly.helper

import com.fleeksoft.app.simly.App
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Hostname verifier that runs the default verifier against the host of the saved base URL
 * and returns its result.
 */
object BaseUrlHostnameVerifier : HostnameVerifier {
  override fun verify(hostname: String, session: SSLSession): Boolean {
    val baseHost = (App.prefs.prefs.getString("base_url", null) ?: "")
      .replace("http://", "")
      .replace("https://", "")
      .replace("www.", "")
      .split(":")[0].split("/")[0]

    return HttpsURLConnection.getDefaultHostnameVerifier()
      .verify(baseHost, session)
  }
}
