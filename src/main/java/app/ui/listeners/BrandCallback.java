package app.ui.listeners;

import com.fleeksoft.app.simly.App;

import java.util.List;

public final class BrandCallback implements j0.f_2<String> {
    /**
     * Stores the received brand list, sorted by brand, in the preferences.
     */
    @Override
    public void a(j0.d<String> call, j0.c0_2<String> response) {


        if (response.a() && response.b != null) {
            f.i.e.j gson = new f.i.e.j();
            // The suffix is stripped before parsing because the body is treated as JSON only once
            // that suffix is gone.
            String brandString = response.b.replace(" - No errors", "");
            List brandModels = (List) gson.c(brandString, new BrandListType().b);

            // The parse can come back null, and then nothing is written to the preferences.
            if (brandModels != null) {
                List compareListOfString = f0.l.e.k(brandModels, new BrandComparator<>());
                String js = new f.i.e.j().g(compareListOfString);
                // The sorted list is stored as a JSON string under "brand_model", replacing any
                // earlier value.
                App.prefs.editor.putString("brand_model", js).apply();
            }

        }

    }

    @Override
    public void b(j0.d<String> call, Throwable t) {

    }
}
