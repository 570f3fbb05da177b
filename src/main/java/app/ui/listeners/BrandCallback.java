/*
 * Retrofit callback that turns the brand list response into BrandModel items and saves them as
 * JSON in the app preferences. A failed call or an unsuccessful response leaves the stored list
 * untouched.
 */
package app.ui.listeners;

import com.fleeksoft.app.simly.App;
import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandCallback implements Callback<String> {
    /**
     * Stores the received brand list, sorted by brand, in the preferences.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {


        if (response.isSuccessful() && response.body() != null) {
            Gson gson = new Gson();
            // The " - No errors" text is stripped from the body so that text does not reach the
            // parser.
            String brandString = response.body().replace(" - No errors", "");
            List brandModels = (List) gson.fromJson(brandString, new BrandListType().getType());

            // Gson returns null for an empty body, and in that case nothing is saved.
            if (brandModels != null) {
                List sortedBrands = CollectionsKt.sortedWith(brandModels, new BrandComparator<>());
                String brandJson = new Gson().toJson(sortedBrands);
                App.prefs.editor.putString("brand_model", brandJson).apply();
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
