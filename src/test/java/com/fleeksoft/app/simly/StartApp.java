/*
 * Points the app at locally started catalogue, DirbsServer and backend servers through system
 * properties, then reports the application's language, locale and service classes. It resolves the
 * launcher activity from the package manager and follows started activities one at a time, each
 * built through Robolectric and given three seconds of main-looper time. It then prints the
 * visible text of the last screen. On the intro it presses the views described next and done,
 * found by content description, and prints whatever done starts.
 */
package com.fleeksoft.app.simly;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/**
 * The start command (see README): starts the app as Android would, launches the activity the
 * manifest names as launcher, follows each activity it starts to the screen that stays open and
 * prints what that screen shows. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // the stand-ins of the servers the app talks to, on this machine
        System.setProperty("catalogue.baseUrl", standin.catalogue.CatalogueServer.start());
        System.setProperty("dirbs.baseUrl", standin.pta.DirbsServer.start());
        standin.backend.BackendServer.start();
        System.setProperty("cer_url", standin.backend.BackendServer.cerUrl());
        // The data store is replaced after the application exists, so screens that read
        // App.dataStore after this line get the RemoteApiClient.
        App.dataStore = new app.firestore.RemoteApiClient();

        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName());
        System.out.println("   language: " + App.prefs.getLanguage() + ", locale: "
                + app.getResources().getConfiguration().getLocales().get(0));
        System.out.println("   preferences: " + App.prefs.getClass().getSimpleName()
                + ", sessions: " + App.sessionManager.getClass().getSimpleName()
                + ", remote APIs: " + App.dataStore.getClass().getSimpleName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("== No launcher activity is declared yet.");
            return;
        }
        // Only the first match is used if the manifest declares several launcher activities.
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity shown = null;
        // There are at most five launches: each screen's next started intent becomes the next
        // launch, and a null intent ends the loop, leaving shown as the last screen built; the cap
        // stops screens that keep starting each other.
        for (int step = 0; next != null && step < 5; step++) {
            shown = launch(next);
            next = Shadows.shadowOf(shown).getNextStartedActivity();
        }
        print(shown);

        // on a first start that is the intro: go through it as a user would, to home
        for (int slide = 0; slide < 10 && described(shown, "next") != null; slide++) {
            described(shown, "next").performClick();
            // Idling runs the work the click posted to the main looper before the next lookup.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        if (described(shown, "done") != null) {
            System.out.println("== Done pressed on the intro");
            described(shown, "done").performClick();
            print(launch(Shadows.shadowOf(shown).getNextStartedActivity()));
        }
    }

    private static View described(Activity activity, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Returns null when nothing matches, so callers can test whether the view is present.
        return found.isEmpty() ? null : found.get(0);
    }

    private static Activity launch(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent without an explicit
            // component cannot be launched here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== Started " + type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // let the screen's delayed work (a splash timer, say) run
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "   ");
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child of a hidden group.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so it is checked first; otherwise buttons would print without
        // their tag.
        if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
