/*
 * Hosts a WebView whose behaviour depends on a client type passed in the launching intent. With
 * the default type it loads the page and strips page elements by injected script once loading
 * ends; any other type trims the page layout and intercepts navigation to the SIMInformationD.php
 * result URL, copying its query parameters into a native table. The webViewVisible flag is the
 * shared state: onCreate, the SIM client, reloadPage and hideResultPanel set it, and each client's
 * onPageFinished reads it to decide whether the finished page is shown. Network state is checked
 * on creation and on retry to switch between the web view and an empty view.
 */
package com.fleeksoft.app.simly.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityWebViewBinding
import app.ui.listeners.BaseActivity
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R

/**
 * Shows a web page in a WebView. For the SIM information page the results returned in the URL
 * are shown in a table instead of the page.
 */
class WebViewActivity : BaseActivity() {

    /**
     * Bound in onCreate before any other member uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWebViewBinding

    /**
     * Read from the intent in onCreate and loaded there, on retry, and again after a SIM result
     * has been captured.
     */
    var originatingUrl: String? = null
    var tag = WebViewActivity::class.java.simpleName
    /**
     * Set from the intent in onCreate; 289, which is also the default when the extra is missing,
     * selects AdHidingWebViewClient, and any other value selects SimInfoWebViewClient.
     */
    var clientType: Int = 0
    @JvmField var title: String? = null
    /**
     * Whether a page that finishes loading may be shown; it is false while offline or while the
     * result table covers the web view.
     */
    var webViewVisible: Boolean = true

    /**
     * Retry button handler: it reloads only when an active network reports connected, then shows
     * the web view over the empty view; otherwise nothing changes and the empty view stays.
     */
    fun reloadPage(view: View) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork?.isConnected
        if (activeNetwork != null && isConnected!!) {
            binding.webView.loadUrl(originatingUrl)
            webViewVisible = true
            binding.webView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Handler for checkNewButton: it swaps the result table back for the web view, which already
     * holds the form page reloaded when the result arrived.
     */
    fun hideResultPanel(view: View?) {
        binding.tableLayout.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        webViewVisible = true
    }

    /**
     * Client for the default type; it never intercepts navigation, so every link loads inside the
     * web view.
     */
    inner class AdHidingWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
            // Applies the visibility decided elsewhere, so a page that finishes loading while
            // offline or behind the result table stays hidden.
            binding.webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
            // getElementsByClassName returns a live collection, so repeating [0].remove() for the
            // ad class removes the next matching element each time, three in all.
            binding.webView.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('navbar-fixed-top')[0].remove();" +
                    "document.getElementsByClassName('messages')[0].remove();" +
                    "document.getElementsByClassName('isometric')[0].remove();" +
                    "document.getElementsByClassName('breadcrumbs-wrapper')[0].remove();" +
                    "document.getElementsByClassName('_ap_apex_ad')[0].remove();" +
                    "document.getElementsByClassName('_ap_apex_ad')[0].remove();" +
                    "document.getElementsByClassName('_ap_apex_ad')[0].remove();" +
                    "})()")

            Log.d(tag, "onPageFinished() called with: view = [$view], url = [$url]")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d(tag, "onPageStarted() called with: view = [$view], url = [$url], favicon = [$favicon]")
        }

        /**
         * Returning false lets the web view load every URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.d(tag, "shouldOverrideUrlLoading() called with: view = [$view], url = [$url]")
            return false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Log.d(tag, "onReceivedError() called with: view = [$view], request = [$request], error = [$error]")
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            Log.d(tag, "onReceivedHttpError() called with: view = [$view], request = [$request], errorResponse = [$errorResponse]")
        }
    }

    /**
     * Client for any non-default type; besides trimming the page, it turns the result URL into
     * native table content.
     */
    inner class SimInfoWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
            binding.webView.visibility = if (webViewVisible) View.VISIBLE else View.GONE
            // Hides the sidebar, drops layout classes and the container id, widens the first image
            // and removes the second cell of the matched table row; the $ calls depend on the
            // loaded page defining $.
            binding.webView.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('sidebar')[0].style.display='none'; " +
                    "\$('.header').removeAttr('class');" +
                    "\$('.content').removeAttr('class');" +
                    "\$('#container').removeAttr('id');" +
                    "document.getElementsByTagName('img')[0].setAttribute('width', '100%');" +
                    "\$('table > tbody > tr > td >table > tbody > tr').children()[1].remove();" +
                    "})()")

            Log.d(tag, "onPageFinished() called with: view = [$view], url = [$url]")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d(tag, "onPageStarted() called with: view = [$view], url = [$url], favicon = [$favicon]")
        }

        /**
         * Returns true only for the result URL, so the web view never loads it and the data is
         * shown natively; other URLs return false and load normally. url!! throws when the URL is
         * null.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.d(tag, "shouldOverrideUrlLoading() called with: view = [$view], url = [$url]")
            var handled = false
            if (url!!.contains("SIMInformationD.php")) {
                handled = true

                val uri = Uri.parse(url)
                val errorMessage = uri.getQueryParameter("error")
                // An empty or missing error parameter means success. Example: a result URL ending
                // ?CNIC=123&TTV=4&TTD=2 sets the id card text to 123, the voice total to 4 and the
                // data total to 2; each absent parameter gives null, which shows as empty text.
                if (TextUtils.isEmpty(errorMessage)) {
                    // Reloads the form page behind the table; because webViewVisible is set to
                    // false, onPageFinished keeps it hidden until hideResultPanel reveals it.
                    binding.webView.loadUrl(originatingUrl)
                    webViewVisible = false
                    binding.tableLayout.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.idCardNoText.text = uri.getQueryParameter("CNIC")
                    binding.mobilinkVoiceDataText.text = uri.getQueryParameter("MV")
                    binding.telenorVoiceDataText.text = uri.getQueryParameter("TV")
                    binding.ufoneVoiceDataText.text = uri.getQueryParameter("UV")
                    binding.zongVoiceDataText.text = uri.getQueryParameter("ZV")
                    binding.waridVoiceDataText.text = uri.getQueryParameter("WV")
                    binding.totalVoiceDataText.text = uri.getQueryParameter("TTV")

                    binding.mobilinkDataOnlyText.text = uri.getQueryParameter("MD")
                    binding.telenorDataOnlyText.text = uri.getQueryParameter("TD")
                    binding.ufoneDataOnlyText.text = uri.getQueryParameter("UD")
                    binding.zongDataOnlyText.text = uri.getQueryParameter("ZD")
                    binding.waridDataOnlyText.text = uri.getQueryParameter("WD")
                    binding.totalDataOnlyText.text = uri.getQueryParameter("TTD")
                } else {
                    // On error the web view stays on its current page and only the error text is
                    // shown in a toast.
                    Toast.makeText(this@WebViewActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            return handled
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Log.d(tag, "onReceivedError() called with: view = [$view], request = [$request], error = [$error]")
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            Log.d(tag, "onReceivedHttpError() called with: view = [$view], request = [$request], errorResponse = [$errorResponse]")
        }
    }

    /**
     * Reads the title, URL and client type from the intent, sets up the toolbar and loads the URL
     * in the web view.
     *
     * @param savedInstanceState
     * (Bundle) This is a mapping from String values to various Parcelable types.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set before setContentView inflates the layout for it to apply.
        if(App.prefs.isDarkMode) setTheme(R.style.MyDarkTheme)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)

        this.title = intent.getStringExtra(Intent.EXTRA_TITLE)
        // The framework extra keys EXTRA_BCC, EXTRA_TITLE and EXTRA_ORIGINATING_URI serve as keys
        // here; createIntent writes the same three.
        this.clientType = intent.getIntExtra(Intent.EXTRA_BCC, 289)
        this.originatingUrl = intent.getStringExtra(Intent.EXTRA_ORIGINATING_URI)

        //initialize the toolbar and set the title.
        setupToolbar(binding.toolbar, title)

        if(App.prefs.isDarkMode) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
            binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
        }

        // Show the empty view instead of the web view when there is no network connection.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The URL is still loaded below while offline; the web view stays hidden when that load
        // finishes, and the retry button reloads it.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            webViewVisible = false
            binding.webView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // JavaScript must be on for the javascript: URLs that both clients load in onPageFinished.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = if (clientType == 289) AdHidingWebViewClient() else SimInfoWebViewClient()
        binding.webView.loadUrl(originatingUrl)

        // The method references match View.OnClickListener, which takes a View and returns
        // nothing.
        binding.retryButton.setOnClickListener(::reloadPage)
        binding.checkNewButton.setOnClickListener(::hideResultPanel)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write WebViewActivity.createIntent(...) without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(activity: Activity, title: String?, originatingUrl: String?, clientType: Int): Intent {
            // Passing 289 as clientType gives the ad-hiding client; any other value gives the SIM
            // information client.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(Intent.EXTRA_TITLE, title)
            intent.putExtra(Intent.EXTRA_ORIGINATING_URI, originatingUrl)
            intent.putExtra(Intent.EXTRA_BCC, clientType)
            return intent
        }
    }
}
