/*
 * Shows the report-fake-call layout. onCreate applies the dark theme and background when dark mode
 * is on, and end-aligns three text views when the language setting is "ur". getCachedView memoizes
 * view lookups by id.
 */
package com.fleeksoft.app.simly.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import androidx.core.content.ContextCompat;

import app.core.ViewIds;

import app.ui.listeners.BaseActivity;

import java.util.HashMap;

public final class ReportFakeCallActivity extends BaseActivity {


    public HashMap viewCache;

    /**
     * Creates the cache on first use, then returns the stored view for the id, or looks it up once
     * and stores it. A missing view is stored as null, so it is looked up again on every call.
     */
    public View getCachedView(int id) {
        View view;

        if (viewCache == null) {
            viewCache = new HashMap();
        }
        view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme has to come before setContentView, otherwise the layout is inflated with the
        // default theme.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_report_fake_call);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        String toolbarHeading = getString(R.string.report_fake_call_sms);
        setupToolbar(toolbar,toolbarHeading);

        if(App.prefs.isDarkMode()){
            ((ScrollView) getCachedView(ViewIds.scroll_main)).setBackgroundColor(ContextCompat.getColor(this,R.color.darkModeColorDark));
        }

            if("ur".equals(App.prefs.getLanguage())){
                TextView email = (TextView) getCachedView(ViewIds.email);
                email.setGravity(Gravity.END);

                TextView online = (TextView) getCachedView(ViewIds.online);
                online.setGravity(Gravity.END);

                TextView postal = (TextView) getCachedView(ViewIds.postal_main);
                postal.setGravity(Gravity.END);
            }
    }
}
