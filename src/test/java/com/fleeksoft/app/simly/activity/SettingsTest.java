/*
 * Tests SettingsActivity, opened from MainActivity's settings menu item, and the screens it
 * starts. Home is kept as a live controller so tests can check how it reacts to changes made in
 * settings: recolouring, operator choice and a relaunch in Urdu. Activities started by clicks are
 * captured by Robolectric and built from their recorded intents by openSettings and next. Stored
 * values are read back through App.prefs, and submitted feedback is read from Firestore.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Settings, from home's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept as a controller rather than an activity so the Urdu test can pause and resume home.
     */
    ActivityController<MainActivity> home;

    @Before
    public void startHome() {
        // Seeded before home is built. The operator test expects the row to start at "Jazz".
        App.prefs.editor.putString("default_operator", "jazz").commit();
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    SettingsActivity openSettings() {
        shadowOf(home.get()).clickMenuItem(R.id.ic_setting);
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    /**
     * Asserts that the next started intent targets type, then builds and resumes that activity.
     * asSubclass throws if type is not an Activity.
     */
    static <T> T next(android.app.Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return type.cast(Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), started).setup().get());
    }

    @Test
    public void darkModeIsStoredRecoloursHomeAndOpensScreensDark() {
        SettingsActivity settings = openSettings();
        ((CompoundButton) settings.findViewById(R.id.theme_switch)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch state is stored as the string "true", not as a boolean.
        assertEquals("true", App.prefs.prefs.getString("dark_mode", null));
        int dark = ContextCompat.getColor(settings, R.color.darkModeColorDark);
        // The home already running is recoloured in place: both its status bar and the package
        // card change.
        assertEquals(dark, home.get().getWindow().getStatusBarColor());
        assertEquals(ContextCompat.getColor(settings, R.color.darkCardColor),
                ((CardView) home.get().findViewById(R.id.layout_package)).getCardBackgroundColor().getDefaultColor());

        settings.findViewById(R.id.feedback_parent).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // A screen opened after the switch starts with the dark background.
        assertEquals(dark, ((ColorDrawable) feedback.findViewById(R.id.feedback_main).getBackground()).getColor());
    }

    @Test
    public void urduIsStoredSettingsRelaunchesAndHomeComesBackRightToLeft() {
        // Home is paused before settings opens, so resuming it later is what makes it start a
        // fresh MainActivity in the new language.
        home.pause();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.language_parent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.urdu_layout).performClick();
        assertEquals("ur", App.prefs.getLanguage());
        assertFalse(dialog.isShowing());
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch of settings carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        home.resume();
        MainActivity urduHome = next(home.get(), MainActivity.class);
        // The fresh home loads Urdu strings and lays out right to left.
        assertEquals("ترتیبات", urduHome.getString(R.string.settings));
        assertEquals(View.LAYOUT_DIRECTION_RTL, urduHome.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void highQualityImagesSwitchIsStored() {
        SettingsActivity settings = openSettings();
        CompoundButton images = settings.findViewById(R.id.phone_image_switch);
        // The switch starts out checked.
        assertTrue(images.isChecked());
        images.setChecked(false);
        // Stored as the string "false", which isHighQualityImage reads back as false.
        assertEquals("false", App.prefs.prefs.getString("high_quality_image", null));
        assertFalse(App.prefs.isHighQualityImage());
    }

    @Test
    public void defaultOperatorRowOpensTheOperatorDialog() {
        SettingsActivity settings = openSettings();
        assertEquals("Jazz", ((TextView) settings.findViewById(R.id.default_operator)).getText().toString());
        settings.findViewById(R.id.defaultoperator_parent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK stays disabled until an operator is picked.
        assertFalse(dialog.findViewById(R.id.ok_button).isEnabled());
        dialog.findViewById(R.id.zong_layout).performClick();
        assertTrue(dialog.findViewById(R.id.ok_button).isEnabled());
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zong", App.prefs.getDefaultOperator());
        assertEquals("Zong", ((TextView) settings.findViewById(R.id.default_operator)).getText().toString());
        // The toast joins the operator's display name to the select_default_operator string.
        assertEquals("Zong " + settings.getString(R.string.select_default_operator), ShadowToast.getTextOfLatestToast());
        // Home's operator changes without home being restarted.
        assertEquals("zong", home.get().getOperator());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackNeedsTitleAndDescriptionThenIsStoredAndCloses() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.feedback_parent).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        View send = feedback.findViewById(R.id.button_send);

        // The checks run in order: the title first, then the description.
        send.performClick();
        assertEquals(feedback.getString(R.string.please_enter_some_title),
                ((TextInputLayout) feedback.findViewById(R.id.layout_edit_title)).getError().toString());
        ((TextView) feedback.findViewById(R.id.edit_title)).setText("Balance code");
        send.performClick();
        assertEquals(feedback.getString(R.string.please_provide_description),
                ((TextInputLayout) feedback.findViewById(R.id.layout_description)).getError().toString());
        ((TextView) feedback.findViewById(R.id.edit_description)).setText("Add the Zong code");
        ((RadioGroup) feedback.findViewById(R.id.rg_feedback)).getChildAt(1).performClick();
        send.performClick();
        assertEquals(feedback.getString(R.string.thankyou_for_providing_feedback), ShadowToast.getTextOfLatestToast());

        // A one-element array lets the listener lambda hand back its result.
        List<DocumentSnapshot>[] stored = new List[1];
        FirebaseFirestore.getInstance().collection("feedback").whereEqualTo("title", "Balance code").get()
                .addOnSuccessListener(snapshot -> stored[0] = snapshot.getDocuments());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored[0].size());
        assertEquals("Suggestion", stored[0].get(0).getString("type"));
        assertEquals("Add the Zong code", stored[0].get(0).getString("description"));
        assertNotNull(stored[0].get(0).get("timestamp"));

        assertFalse(feedback.isFinishing());
        // The screen is still open right after sending and finishes only once two seconds of
        // looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkAndVersionIsThePackagesVersionName() throws PackageManager.NameNotFoundException {
        SettingsActivity settings = openSettings();
        // The version label shows the package's versionName.
        assertEquals(settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName,
                ((TextView) settings.findViewById(R.id.app_version)).getText().toString());

        settings.findViewById(R.id.share_app_parent).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent in EXTRA_INTENT, and its text contains the store
        // page for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.fleeksoft.app.simly"));
    }
}
