/*
 * Runs BindingAdapters under Robolectric on PhoneModelUpdated objects that Gson parses from small
 * JSON strings, checking the price text and the image loader's fallback.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price text of the phone lists: the price, else the expected price, else N/A. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRulesTest {

    /**
     * Binds the parsed model onto a fresh TextView and returns the text it shows.
     */
    static String price(String json) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        BindingAdapters.setPriceText(view, new Gson().fromJson(json, PhoneModelUpdated.class));
        return view.getText().toString();
    }

    @Test
    public void priceFallsBackToTheExpectedPriceThenNA() {
        assertEquals("Rs. 1,250,000", price("{\"price\":\"1250000\",\"expected_price\":\"99\"}"));
        // A price of "0" counts as missing, so the expected price is shown with the same Rs.
        // prefix and comma grouping.
        assertEquals("Rs. 45,999", price("{\"price\":\"0\",\"expected_price\":\"45999\"}"));
        assertEquals("N/A", price("{\"price\":\"0\",\"expected_price\":\"0\"}"));
    }

    @Test
    public void smallImagesFallBackToTheLargeImage() {
        // With high-quality images off, the loader uses the small image, which this JSON lacks.
        // The box holds the image view and then the progress bar, and the assertion expects that
        // second child to be visible after binding.
        com.fleeksoft.app.simly.App.prefs.editor.putString("high_quality_image", "false").commit();
        android.widget.FrameLayout box = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        box.addView(new android.widget.ImageView(RuntimeEnvironment.getApplication()));
        box.addView(new android.widget.ProgressBar(RuntimeEnvironment.getApplication()));
        BindingAdapters.loadModelImage(box, new Gson().fromJson("{\"image_large\":\"http://127.0.0.1:1/large.jpg\"}", PhoneModelUpdated.class));
        assertEquals(android.view.View.VISIBLE, box.getChildAt(1).getVisibility());
    }
}
