/*
 * Reads and writes app settings through the prefs and editor inherited from SettingsPreferences,
 * and each getter supplies its own default when a key is absent. Model objects are stored as Gson
 * JSON strings and parsed back on every read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.network.api.SettingsPreferences;

import com.fleeksoft.app.simly.model.BrandModel;
import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.UserModel;

import com.google.gson.Gson;

import java.util.List;

public final class AppPreferences extends SettingsPreferences {

    public final String getRecentSearch() {
        String recentSearch = prefs.getString("recent_search", null);
        // An absent key gives an empty string, never null.
        return recentSearch != null ? recentSearch : "";
    }


    /**
     * Returns null when no operator has been stored, so callers must handle null.
     */
    public final String getDefaultOperator() {
        String name = prefs.getString("default_operator", null);
        return name != null ? name : null;
    }

    public final String getLanguage() {
        String language = prefs.getString("language", null);
        return language != null ? language : "en";
    }

    public final boolean isDarkMode() {
        return getBoolean("dark_mode", false);
    }

    public final boolean isHighQualityImage() {
        // Unlike the other flags, this one defaults to true when it was never set.
        return getBoolean("high_quality_image", true);
    }

    public final boolean isUssdEnabled() {
        return getBoolean("ussd_enable", false);
    }

    /**
     * An absent or empty stored string returns null. Malformed JSON makes Gson throw
     * JsonSyntaxException, which is not caught here. After setUserModel(null), Gson writes the
     * text "null", which parses back to null.
     */
    public final MobileSimsModel getUserModel() {
        String stringValue = prefs.getString("user_model", null);
        if (stringValue == null) stringValue = "";
        MobileSimsModel userModel = null;
        if (!TextUtils.isEmpty(stringValue)) {
            userModel = new Gson().fromJson(stringValue, MobileSimsModel.class);
        }
        return userModel;
    }


    public final UserModel getNewUserModel() {
        String stringValue = prefs.getString("user_model_new", null);
        if (stringValue == null) stringValue = "";
        UserModel userModel = null;
        if (!TextUtils.isEmpty(stringValue)) {
            userModel = new Gson().fromJson(stringValue, UserModel.class);
        }
        return userModel;
    }

    public final void setUserModel(MobileSimsModel mUser) {
        String json = new Gson().toJson(mUser);
        editor.putString("user_model", json).apply();
    }

    public final void setNewUserModel(UserModel mUser) {
        String json = new Gson().toJson(mUser);
        editor.putString("user_model_new", json).apply();
    }

    public final void setListType(int value) {
        // The int is stored as decimal text, so 3 becomes "3", and any reader of "list_type" must
        // parse that text back.
        editor.putString("list_type", Integer.toString(value)).apply();
    }
    /**
     * Returns null, not an empty list, when nothing is stored. BrandListType supplies the generic
     * type, so Gson builds BrandModel elements rather than plain maps.
     */
    public final List<BrandModel> getBrandList() {
        String brands = prefs.getString("brand_model", null);
        if (brands == null) brands = "";
        List<BrandModel> listOfBrands = null;
        if (!TextUtils.isEmpty(brands)) {
            Gson gson = new Gson();
            listOfBrands = gson.fromJson(brands, new BrandListType().getType());
        }
        return listOfBrands;
    }


    public AppPreferences(Context context) {
        super(context);
    }
}
