/*
 * Four-slide intro built on AppIntro, which the splash screen opens until the intro flag is set.
 * Pressing Done stores that flag and moves on to the main screen.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.github.paolorotolo.appintro.AppIntro;

import app.ui.balance.StartupFragment;

public final class StartUpActivity extends AppIntro {

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Saves introShown as the string "true" so later launches can skip this intro, then opens
        // the main screen and finishes so Back does not reopen the intro.
        App.prefs.editor.putString("introShown", Boolean.toString(true)).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added here.
        addSlide(StartupFragment.newInstance(R.drawable.explore,R.drawable.splash_background,getString(R.string.explore_packages),getString(R.string.explore_package_message)));
        addSlide(StartupFragment.newInstance(R.drawable.card_scanning,R.drawable.splash_background_two,getString(R.string.scan_scratch_card),getString(R.string.scan_card_message)));
        addSlide(StartupFragment.newInstance(R.drawable.mobile_trend,R.drawable.splash_background_three,getString(R.string.trending_mobile),getString(R.string.trending_mobile_message)));
        addSlide(StartupFragment.newInstance(R.drawable.startup,R.drawable.splash_background_four,getString(R.string.finisging_setup),getString(R.string.feedback_detail)));
        // With the skip button hidden, the intro's own buttons offer no way out except Done after
        // the last slide.
        showSkipButton(false);
        // A transparent separator colour makes the line above the button bar invisible.
        setSeparatorColor(ContextCompat.getColor(this, android.R.color.transparent));
        setColorDoneText(ContextCompat.getColor(this, R.color.green_color));
        setNextArrowColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
        setIndicatorColor(ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.white));
    }

}
