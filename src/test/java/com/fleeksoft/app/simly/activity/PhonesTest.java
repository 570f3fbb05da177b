/*
 * Robolectric tests of the phone catalogue screens: the brand list, each brand's paged grid, phone
 * details, name search, the advanced filter and the compare screen, all fed by CatalogueServer
 * through a fresh RemoteApiClient. Before each test, the server is started, App.dataStore is
 * replaced and the stored grid and brand choices are cleared, so no earlier test's choice carries
 * over. Catalogue replies arrive off the main thread, so waitFor alternates short real sleeps with
 * advancing the main looper clock until a condition holds. The helpers text, openSearch and pick
 * are package-visible and shared by the tests here.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.firestore.RemoteApiClient;
import standin.catalogue.CatalogueServer;

/** The phone screens against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

    @Before
    public void pointAtStandIn() {
        CatalogueServer.start();
        // The client is built after the server starts, the same order the retry test uses when it
        // changes CatalogueServer.PROPERTY.
        App.dataStore = new RemoteApiClient();
        // Removing list_type means each test's phone grid starts at its default span of 3.
        App.prefs.editor.remove("brand_model").remove("list_type").commit();
    }

    /** Lets the catalogue answer reach the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks once before sleeping, so a condition that already holds returns at once.
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 250 && !done; i++) {
            // The 10 ms real sleep gives background threads time to deliver a reply, and idleFor
            // then runs main-looper tasks due within the next 50 ms of looper time, including
            // delayed ones.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            done = condition.getAsBoolean();
        }
        // At most 250 rounds, about 2.5 s real time and 12.5 s of looper time, before failing with
        // "timed out".
        assertTrue("timed out", done);
    }

    @Test
    public void homeMobileInfoShowsFeaturedBrandsAndTheStoredSortedList() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity fetches the brand list into prefs in the background; "apple" first is how
        // CatalogueServer's list is stored there.
        waitFor(() -> App.prefs.getBrandList() != null);
        assertEquals("apple", App.prefs.getBrandList().get(0).getBrand());

        home.findViewById(R.id.layout_mobile_info).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class, intent).setup().get();
        RecyclerView list = brands.findViewById(R.id.recycler_view_brand);
        list.measure(0, 0);
        // Laying out 480 px wide gives the list room to bind rows, so getChildAt can reach them.
        list.layout(0, 0, 480, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1's first child TextView holds the brand name, here "Nokia".
        assertEquals("Nokia", ((TextView) ((android.view.ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());

        int[] cards = {R.id.samsung_parent, R.id.apple_parent, R.id.huawei_parent, R.id.nokia_parent, R.id.lenovo_parent,
                R.id.oppo_parent, R.id.vivo_parent, R.id.sony_parent, R.id.lg_parent, R.id.htc_parent};
        // All ten featured brand cards must be visible at once.
        for (int card : cards) {
            assertEquals(View.VISIBLE, brands.findViewById(card).getVisibility());
        }
        brands.findViewById(R.id.htc_parent).performClick();
        // A featured card and a list row both start the phone list, passing the brand name as the
        // "brand" extra.
        assertEquals("HTC", shadowOf(brands).getNextStartedActivity().getStringExtra("brand"));
        list.getChildAt(3).performClick();
        assertEquals("Samsung", shadowOf(brands).getNextStartedActivity().getStringExtra("brand"));
    }

    @Test
    public void brandPhonesArePagedInAKeptGridAndSortedByTheChips() throws Exception {
        PhoneListActivity phones = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("brand", "Samsung")).setup().get();
        RecyclerView list = phones.findViewById(R.id.recycler_view);
        // The first page holds 20 phones, in the default grid of 3 columns.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        phones.findViewById(R.id.button_two_grid).performClick();
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The two-column choice is stored as "2" under list_type, which is what the second
        // activity reads.
        assertEquals("2", App.prefs.prefs.getString("list_type", null));

        // the choice is kept for the next list, which pages on scrolling
        PhoneListActivity again = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("brand", "Samsung")).setup().get();
        RecyclerView nextList = again.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) nextList.getLayoutManager()).getSpanCount());
        waitFor(() -> nextList.getAdapter().getItemCount() == 20);
        nextList.scrollToPosition(19);
        // Scrolling to the last of the 20 loads the next page, which adds one phone here.
        waitFor(() -> nextList.getAdapter().getItemCount() == 21);
        // a switch keeps every phone loaded, and scrolling goes on with page 3
        again.findViewById(R.id.button_three_grid).performClick();
        // Switching grids keeps all 21 loaded phones, and page stays 3, the next page to fetch.
        assertEquals(21, nextList.getAdapter().getItemCount());
        assertEquals(3, again.page);

        // only the phones coming soon
        again.findViewById(R.id.fab_filter).performClick();
        // The first fab_filter tap opens the chips and the second applies the coming-soon choice,
        // after which one phone is left.
        again.findViewById(R.id.chip_coming_soon).performClick();
        again.findViewById(R.id.fab_filter).performClick();
        waitFor(() -> nextList.getAdapter().getItemCount() == 1);

        // as a list, with the Compare and Reviews buttons
        again.findViewById(R.id.button_list).performClick();
        // Switching to the list layout rebinds rows, so the test waits for a child before reaching
        // its buttons.
        waitFor(() -> nextList.getChildCount() > 0);
        nextList.getChildAt(0).findViewById(R.id.compare_button_phone_search).performClick();
        assertEquals(CompareActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        nextList.getChildAt(0).findViewById(R.id.review_button_button_phone_search).performClick();
        assertEquals(ReviewsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        nextList.getChildAt(0).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(PhoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the phone model as a Serializable "model" extra.
        assertNotNull(detail.getSerializableExtra("model"));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneDetailShowsTheSpecsRetriesShowsImagesAndSharesALink() throws Exception {
        PhoneListActivity phones = Robolectric.buildActivity(PhoneListActivity.class,
                new Intent().putExtra("brand", "apple")).setup().get();
        RecyclerView list = phones.findViewById(R.id.recycler_view);
        // Samsung's list was paged in the earlier test; the "apple" list holds one phone.
        waitFor(() -> list.getChildCount() == 1);
        // the catalogue cannot be reached: the specs fail with a Retry that loads them
        System.setProperty(CatalogueServer.PROPERTY, "http://127.0.0.1:1/");
        App.dataStore = new RemoteApiClient();
        list.getChildAt(0).performClick();
        PhoneDetailActivity detail = Robolectric.buildActivity(PhoneDetailActivity.class,
                shadowOf(phones).getNextStartedActivity()).setup().get();
        // Name and price come from the model in the intent, so they show even while the specs
        // fail.
        assertEquals("apple iPhone 11", text(detail, R.id.phone_name_main));
        assertEquals("Rs. 169,999", text(detail, R.id.price));
        waitFor(() -> detail.findViewById(R.id.snackbar_action) != null);
        // Restarting the server and building a new client before the snackbar action makes the
        // retry succeed.
        CatalogueServer.start();
        App.dataStore = new RemoteApiClient();
        detail.findViewById(R.id.snackbar_action).performClick();
        waitFor(() -> "iOS 13".equals(text(detail, R.id.os)));
        // A phone with no 5G band shows "N/A".
        assertEquals("N/A", text(detail, R.id.five_g_band));
        assertEquals("IPS LCD", text(detail, R.id.display_type));
        assertEquals("6.1 Inches", text(detail, R.id.display_size));
        assertEquals("3110 mah", text(detail, R.id.battery_capacity));
        assertEquals("accelerometer, gyro, compass, proximity, barometer", text(detail, R.id.sensors));
        // Compare takes the loaded phone into slot one
        detail.findViewById(R.id.compare_button).performClick();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The compare screen fills its first slot from the phone passed in, shown in its preview
        // title.
        waitFor(() -> "apple iPhone 11".equals(text(compare, R.id.text_phone_title_one_preview)));

        // The images full screen, swiped
        detail.findViewById(R.id.phone_image).performClick();
        FullScreenImageActivity images = Robolectric.buildActivity(FullScreenImageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager pager = images.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.arrowScroll(View.FOCUS_RIGHT);
        // arrowScroll starts a smooth scroll, so a second of looper time lets the pager settle on
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());

        // Share the phone's link
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // A one-element array lets the lambda keep the intent it captured; the share is started
        // only after the link is made, so it is polled.
        Intent[] shared = new Intent[1];
        waitFor(() -> (shared[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
        assertTrue(shared[0].getStringExtra(Intent.EXTRA_TEXT),
                shared[0].getStringExtra(Intent.EXTRA_TEXT).matches("Hey, check this out: https://.*package/201.*"));
    }

    @Test
    public void searchByNameShowsPagedResultsKeepsTheRecentSearchAndSaysWhenNoPhone() throws Exception {
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.recycler_view_brand);
        waitFor(() -> brandList.getAdapter().getItemCount() == 4);
        brands.findViewById(R.id.filter_button_brand).performClick();
        Intent open = shadowOf(brands).getNextStartedActivity();
        PhoneSearchActivity search = Robolectric.buildActivity(PhoneSearchActivity.class, open).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler_view_search);
        android.widget.EditText box = search.findViewById(R.id.search_edit_text);

        box.setText("g");
        // A single letter starts no search, so after 2 s of looper time the results are still
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, results.getAdapter().getItemCount());
        box.setText("galaxy");
        waitFor(() -> results.getAdapter().getItemCount() == 20);
        results.scrollToPosition(19);
        // Results page like the brand list: 20 first, and scrolling to the end adds the 21st.
        waitFor(() -> results.getAdapter().getItemCount() == 21);
        // The last search that returned phones is stored as the recent search.
        assertEquals("galaxy", App.prefs.getRecentSearch());

        box.setText("zzz");
        waitFor(() -> search.findViewById(R.id.empty_view_phone_search).getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.no_phone_available), text(search, R.id.empty_text_phone_search));

        PhoneSearchActivity again = Robolectric.buildActivity(PhoneSearchActivity.class, open).setup().get();
        // A new search screen shows the stored recent search, now "zzz", in its recent-search row.
        assertEquals("zzz", text(again, R.id.recent_search_text));
        assertEquals(View.VISIBLE, again.findViewById(R.id.recent_search_layout).getVisibility());
        // an empty reply reads as no phone
        new app.ui.listeners.PhoneSearchCallback(again).onResponse(App.dataStore.whatMobileApi.fetch("brand"), retrofit2.Response.success(""));
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_view_phone_search).getVisibility());
    }

    /** The search screen as the brand list's search icon opens it. */
    static PhoneSearchActivity openSearch() throws Exception {
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.recycler_view_brand);
        waitFor(() -> brandList.getAdapter().getItemCount() == 4);
        brands.findViewById(R.id.filter_button_brand).performClick();
        return Robolectric.buildActivity(PhoneSearchActivity.class, shadowOf(brands).getNextStartedActivity()).setup().get();
    }

    @Test
    public void advancedFilterCountsTheMatchesListsThemAndResets() throws Exception {
        PhoneSearchActivity search = openSearch();
        search.findViewById(R.id.filter_parent).performClick();
        search.findViewById(R.id.checkbox_fast_charging).performClick();
        // Each filter change recounts the matches in the background, so the count text is polled:
        // 4 with fast charging, then 1 with 4 GB RAM.
        waitFor(() -> "4 Phones found!".equals(text(search, R.id.filter_count_text_view)));
        search.findViewById(R.id.chip_4_gb).performClick();
        waitFor(() -> "1 Phones found!".equals(text(search, R.id.filter_count_text_view)));
        // The 4 GB chip sets ramFilter to "4000,4000".
        assertEquals("4000,4000", search.ramFilter);
        assertTrue(search.findViewById(R.id.button_filter).isEnabled());

        android.widget.AutoCompleteTextView availability = search.findViewById(R.id.spinner_availability);
        // setText with filter false fills the box without opening the drop-down, and the listener
        // is then called for position 2 as a pick would call it.
        availability.setText("Coming Soon", false); // what picking from the drop-down does, then:
        availability.getOnItemClickListener().onItemClick(null, null, 2, 2);
        // The availability pick is stored in the field named brand.
        assertEquals("Coming Soon", search.brand);
        waitFor(() -> "No Phone match the Criteria!".equals(text(search, R.id.filter_count_text_view)));
        // With no match, the filter button is disabled.
        assertFalse(search.findViewById(R.id.button_filter).isEnabled());

        search.findViewById(R.id.checkbox_fast_charging).performClick();
        // Unchecking starts a new count, so the test waits for the progress bar to go before
        // Reset, so a pending count cannot overwrite the reset total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> search.findViewById(R.id.filter_progress).getVisibility() != View.VISIBLE);
        search.findViewById(R.id.button_reset).performClick();
        // Reset clears the checkbox and RAM chip and counts all 26 phones again, enabling the
        // filter button.
        waitFor(() -> "26 Phones found!".equals(text(search, R.id.filter_count_text_view)));
        assertFalse(((android.widget.CheckBox) search.findViewById(R.id.checkbox_fast_charging)).isChecked());
        assertEquals(View.NO_ID, ((com.google.android.material.chip.ChipGroup) search.findViewById(R.id.chip_group_ram)).getCheckedChipId());
        assertTrue(search.findViewById(R.id.button_filter).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> search.findViewById(R.id.filter_progress).getVisibility() != View.VISIBLE);

        // a minimum price alone filters
        ((android.widget.EditText) search.findViewById(R.id.price_min)).setText("100000");
        // The price box applies its count after a delay, which the second of looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "2 Phones found!".equals(text(search, R.id.filter_count_text_view)));
        search.findViewById(R.id.button_filter).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view_search);
        // Applying the filter lists the same two phones the count reported.
        waitFor(() -> results.getAdapter().getItemCount() == 2);

        // a camera range from its lower thumb alone
        new RangeSeekListener(0, search).onRangeSeekBarValuesChanged(search.findViewById(R.id.seekbar_back_camera), 3, 11);
        new RangeSeekListener(1, search).onRangeSeekBarValuesChanged(search.findViewById(R.id.seekbar_front_camera), 3, 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("8,max", search.backCameraFilter);
        assertEquals("8,max", search.frontCameraFilter);
    }

    /** Types a name into a compare box and picks the first phone found. */
    static void pick(CompareActivity compare, int box, String name) throws Exception {
        ((android.widget.EditText) compare.findViewById(box)).setText(name);
        // Advancing 1.1 s of looper time lets the delayed search after typing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView found = compare.findViewById(R.id.compare_recycler_view);
        // Waits until the result list is shown, has rows and the progress bar is gone, so the
        // click lands on a loaded result.
        waitFor(() -> found.getChildCount() > 0 && found.isShown()
                && compare.findViewById(R.id.progress_bar_compare).getVisibility() != View.VISIBLE);
        found.getChildAt(0).performClick();
    }

    @Test
    public void compareFillsBothSidesAndSharesTheTableAsAnImage() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_compare).performClick();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // Refused while a side is empty
        shadowOf(compare).clickMenuItem(R.id.action_share);
        assertEquals(compare.getString(R.string.only_share_when),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.detail)).getText().toString());

        pick(compare, R.id.compare_edit_text_one, "iphone");
        // Each pick fills its side's title once the phone's details load.
        waitFor(() -> "apple iPhone 11".equals(text(compare, R.id.text_phone_title_one)));
        pick(compare, R.id.compare_edit_text_two, "reno");
        waitFor(() -> "Oppo Reno 4".equals(text(compare, R.id.text_phone_title_two)));
        assertEquals("iOS 13", text(compare, R.id.os_one));
        assertEquals("Rs. 59,999", text(compare, R.id.text_phone_price_two));
        assertEquals("Fast charging 30W", text(compare, R.id.battery_features_two));

        // the device's picture store takes the image
        shadowOf(compare.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new java.io.ByteArrayOutputStream());
        // The shadow content resolver hands out a byte stream for image 1 in MediaStore, and the
        // storage permissions are granted so the compare table can be saved there.
        shadowOf(compare.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        shadowOf(compare).clickMenuItem(R.id.action_share);
        Intent[] shared = new Intent[1];
        // The share starts after the image is written, so the started intent is polled.
        waitFor(() -> (shared[0] = shadowOf(compare).getNextStartedActivity()) != null);
        // The started intent is a chooser that wraps the real ACTION_SEND in EXTRA_INTENT.
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text joins both titles as "A vs B", and EXTRA_STREAM holds the saved image.
        assertEquals("apple iPhone 11 vs Oppo Reno 4", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
