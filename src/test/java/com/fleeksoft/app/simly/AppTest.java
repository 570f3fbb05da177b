/*
 * Checks that starting the application registers it as App.getInstance(), creates the static
 * sessionManager and dataStore, and defaults the language to en. It also checks that a saved
 * language reaches the resource configuration when onCreate runs again.
 */
package com.fleeksoft.app.simly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithPreferencesLocaleAndServices() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNotNull(App.sessionManager);
        assertNotNull(App.dataStore);
        assertEquals("en", App.prefs.getLanguage());
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());

        // the saved language is applied to the resources at the next start
        App.prefs.editor.putString("language", "ur").commit();
        // onCreate is called again by hand, as a fresh start would, so the stored ur reaches the
        // configuration.
        app.onCreate();
        assertEquals("ur", app.getResources().getConfiguration().locale.getLanguage());
    }
}
