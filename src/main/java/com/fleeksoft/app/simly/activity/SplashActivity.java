/*
 * Splash screen that draws behind the status bar and reloads SIM data when the app already holds
 * it. After one second it hands off to Redirect, which opens the main screen if the intro was
 * already shown and the intro screens otherwise.
 */
package com.fleeksoft.app.simly.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import app.ui.listeners.BaseActivity;
import com.google.gson.Gson;

public final class SplashActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This work only for android 5.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }if(null != App.getMobileSims()){
                // Gson serializes null as the text "null", so user_model is overwritten before the
                // SIMs are loaded again.
                App.prefs.editor.putString("user_model", new Gson().toJson(null)).apply();
            App.loadSims(this);
        }
        if (App.prefs.getBoolean("introShown", false)) {
            (new Handler()).postDelayed(new Redirect(0, this), 1000L);
        } else {
            (new Handler()).postDelayed(new Redirect(1, this), 1000L);
        }
    }
}
