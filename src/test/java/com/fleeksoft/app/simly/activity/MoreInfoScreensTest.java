/*
 * Each test opens a screen the way home's More sheet does. fromMore saves jazz as the default
 * operator, builds MainActivity, opens the sheet, taps one row and returns the intent home
 * started, which the test then builds. The CNIC tests check WebViewActivity's title, URL,
 * JavaScript setting and cleartext flag. They call its WebViewClient's onPageFinished by hand
 * while the shadow ConnectivityManager reports no network, and then the saved one. The report
 * tests check only that each contact entry has text.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** SIMs on my CNIC, report a stolen phone and report a fake call, from home's More sheet. */
@RunWith(RobolectricTestRunner.class)
public class MoreInfoScreensTest {

    static Intent fromMore(int row) {
        // Committed before MainActivity is built, so the operator is already saved when home
        // starts.
        App.prefs.editor.putString("default_operator", "jazz").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_more).performClick();
        // getLatestDialog is the sheet that the More button has just opened.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void simsOnCnicPageLoadsTitledAndRunsTheAdRemovalScript() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, fromMore(R.id.layout_check_registered)).setup().get();
        assertEquals(activity.getString(R.string.sim_info_system), activity.getSupportActionBar().getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://cnic.sims.pk/", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // a phone's WebView loads the http page only when the manifest allows cleartext traffic
        assertTrue((activity.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);

        // Robolectric does not load pages, so the test calls onPageFinished itself; after it, the
        // progress bar is hidden and the last loaded URL is a javascript: URL instead of the page.
        shadow.getWebViewClient().onPageFinished(webView, "http://cnic.sims.pk/");
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadow.getLastLoadedUrl().contains("_ap_apex_ad"));
    }

    @Test
    public void simsOnCnicOfflineShowsTheEmptyViewAndRetries() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later in the test.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, fromMore(R.id.layout_check_registered)).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // A finished page while offline must not make the web view visible again.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://cnic.sims.pk/");
        assertEquals(View.GONE, webView.getVisibility());

        activity.findViewById(R.id.retry_button).performClick();
        // Retrying with no network leaves the empty view up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Loading about:blank first means the later check of the last loaded URL proves that retry
        // loaded the page again, not just the earlier load.
        webView.loadUrl("about:blank");
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals("http://cnic.sims.pk/", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://cnic.sims.pk/");
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void reportScreensOpenFromMoreWithTheirContacts() {
        Activity stolen = Robolectric.buildActivity(BlockStolenPhoneActivity.class, fromMore(R.id.layout_report_stolen_phone)).setup().get();
        assertEquals(stolen.getString(R.string.block_stolen_phone_toolbar), ((BlockStolenPhoneActivity) stolen).getSupportActionBar().getTitle().toString());
        // The online, call, fax and email headings must each have text.
        int[] heads = {R.id.online_text, R.id.call_text, R.id.fax_text, R.id.email_text};
        for (int head : heads) {
            assertTrue(((TextView) stolen.findViewById(head)).getText().length() > 0);
        }

        Activity fake = Robolectric.buildActivity(ReportFakeCallActivity.class, fromMore(R.id.layout_report_fake_sms)).setup().get();
        assertEquals(fake.getString(R.string.report_fake_call_sms), ((ReportFakeCallActivity) fake).getSupportActionBar().getTitle().toString());
        // ReportFakeCallActivity's email, online and postal entries must each be filled.
        int[] contacts = {R.id.email, R.id.online, R.id.postal_main};
        for (int contact : contacts) {
            assertTrue(((TextView) fake.findViewById(contact)).getText().length() > 0);
        }
    }
}
