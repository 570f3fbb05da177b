/*
 * Drives the launch path under Robolectric. The splash screen hands off to the intro on a first
 * start, and to home once the intro has been finished. Home's cards, More sheet and settings menu
 * each start their own screen or open a dialog. afterSplash runs the splash and returns what it
 * started, so a test can call it twice to compare a first start with a later one. described finds
 * views by content description instead of by id.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the splash through its lifecycle and moves the main looper's clock one second ahead so
     * its delayed hand-off fires. The splash must then be finishing, and the intent it started is
     * returned.
     */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Searches the whole window by content description. found.get(0) throws when nothing matches,
     * so a missing button fails at the lookup rather than at the click.
     */
    private static View described(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void firstStartShowsTheIntroThenHome() {
        Intent intro = afterSplash();
        assertEquals(StartUpActivity.class.getName(), intro.getComponent().getClassName());

        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, intro).setup().get();
        // Three "next" clicks take the intro from slide 1 to the last slide, where "done" is
        // found. The looper is drained after each click so the slide change settles.
        for (int slide = 1; slide < 4; slide++) {
            described(startUp, "next").performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        described(startUp, "done").performClick();
        // Finishing the intro must store introShown. The second afterSplash call below depends on
        // that stored flag to go straight to home.
        assertTrue(App.prefs.getBoolean("introShown", false));
        assertEquals(MainActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());

        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // cards and screens are parallel arrays: card i must start screens[i], so reordering one
        // array means reordering the other.
        int[] cards = {R.id.layout_package, R.id.layout_compare, R.id.layout_mobile_info, R.id.layout_scan_card};
        Class<?>[] screens = {AllPackagesActivity.class, CompareActivity.class, BrandListActivity.class, OcrReaderActivity.class};
        // Permissions are granted before any click, so each click is expected to start its screen
        // and nothing else.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.layout_favourite).performClick();
        // The favourite card's dialog must hold an ok_button. It is dismissed before the More card
        // opens the next dialog.
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login.findViewById(R.id.ok_button));
        login.dismiss();

        home.findViewById(R.id.layout_more).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.layout_check_balance));

        // clickMenuItem fires the options-menu item as if it were tapped. The settings screen must
        // be the next started activity.
        shadowOf(home).clickMenuItem(R.id.ic_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(home.findViewById(R.id.home_user_image));
    }
}
