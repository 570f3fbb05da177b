package app.firestore

import android.util.Base64
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.google.gson.Gson

/**
 * Loads the backend host and its certificate into "base_url" and WebServiceNew.certBytes.
 * Without forceRefresh the copy saved by an earlier fetch is used when there is one; otherwise
 * WebServiceNew.Cer is fetched over WebServiceNew.get from the address in the "cer_url"
 * preference, or the "cer_url" system property when the preference is unset, and saved.
 *
 * @return true when a certificate is in place
 */
suspend fun fetchInternal(forceRefresh: Boolean): Boolean {
  val prefs = App.prefs.prefs
  val saved = prefs.getString("cer", null)
  // The cached copy is used only when both the certificate and base_url are saved; if either is
  // missing, a fresh fetch runs even without forceRefresh.
  if (!forceRefresh && !saved.isNullOrEmpty() && !prefs.getString("base_url", null).isNullOrEmpty()) {
    WebServiceNew.certBytes = toCertBytes(saved)
    return true
  }
  val address = prefs.getString("cer_url", null) ?: System.getProperty("cer_url", "")
  // A failed request returns false and leaves the saved values and certBytes as they were.
  val response = WebServiceNew.get(address, emptyMap()).getOrElse { return false }
  val cer = response.use {
    if (!it.isSuccessful) null
    else runCatching { Gson().fromJson(it.body()?.string(), WebServiceNew.Cer::class.java) }.getOrNull()
  }
  // Gson fills the fields without the constructor, so missing keys come back as null.
  if (cer == null || cer.host.isNullOrEmpty() || cer.cer.isNullOrEmpty()) return false
  // apply() writes in the background, so certBytes is set from the fetched value rather than read
  // back from the preferences.
  prefs.edit().putString("base_url", cer.host).putString("cer", cer.cer).apply()
  WebServiceNew.certBytes = toCertBytes(cer.cer)
  return true
}

/** PEM text is passed as it is; a bare base64 body is decoded to DER. */
private fun toCertBytes(cer: String): ByteArray =
  if (cer.contains("-----BEGIN")) cer.toByteArray() else Base64.decode(cer, Base64.DEFAULT)
