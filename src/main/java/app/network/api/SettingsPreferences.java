package app.network.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app. Booleans and numbers are written as strings, so the
 * readers below parse the stored string back.
 */
public class SettingsPreferences {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SettingsPreferences(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // One editor is shared by all users of this class; its changes take effect only when
        // committed or applied.
        editor = prefs.edit();
    }

    public final boolean getBoolean(String key, boolean defValue) {
        String value = prefs.getString(key, null);
        // parseBoolean gives true only for "true", ignoring case; any other stored text reads as
        // false.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    public final int getInt(String key, int defValue) {
        String value = prefs.getString(key, null);
        // A stored value that is not a decimal integer throws NumberFormatException instead of
        // returning defValue.
        return value != null ? Integer.parseInt(value) : defValue;
    }
}
