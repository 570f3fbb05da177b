/*
 * Checks AppPreferences defaults on an emptied store. It then checks that booleans written as the
 * strings "true" and "false" read back as booleans through a fresh instance, and that they sit as
 * strings in the "settings" preferences file.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void defaultsAndBooleansStoredAsStrings() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Clearing first makes the default checks independent of anything stored earlier.
        prefs.editor.clear().commit();
        assertEquals("en", prefs.getLanguage());
        assertFalse(prefs.isDarkMode());
        assertTrue(prefs.isHighQualityImage());
        assertFalse(prefs.isUssdEnabled());
        assertNull(prefs.getDefaultOperator());
        assertEquals("", prefs.getRecentSearch());
        assertNull(prefs.getUserModel());
        assertNull(prefs.getBrandList());

        // the switches write "true"/"false" strings into the "settings" file; the readers parse them back
        prefs.editor.putString("dark_mode", "true").putString("high_quality_image", "false")
                .putString("ussd_enable", "true").commit();
        // A second instance shows the values come from storage, not from state kept in the first
        // instance.
        AppPreferences reread = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(reread.isDarkMode());
        assertFalse(reread.isHighQualityImage());
        assertTrue(reread.isUssdEnabled());
        // This reads the raw stored value, bypassing AppPreferences.
        assertEquals("false", RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("high_quality_image", null));
    }
}
