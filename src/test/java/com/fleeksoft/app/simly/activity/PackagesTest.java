/*
 * Robolectric tests that drive the package screens of the app from the home card through to
 * favourites, offers and history, checking the package keys, views, toasts, dialogs and started
 * intents that come out. setUp makes every test start signed out with "jazz" as the stored default
 * operator. The helpers share one pattern: a click is followed by draining the main looper, and
 * the intent it starts is built into the next activity. Firestore reads and writes made by the
 * tests themselves go through the same looper, so count and every assertion after a write depend
 * on that draining.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ModelAdapter;
import app.adapter.TabPagerAdapter;
import app.ui.balance.PackageListFragment;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @Before
    public void setUp() {
        // Stores jazz as the default operator, which is why the packages screen opens titled "Jazz
        // Packages" and lists mobilink keys. It also stores both need_guide_* flags as "false";
        // commit() writes synchronously, so the values are in place before the first activity
        // reads them.
        App.prefs.editor.putString("default_operator", "jazz").putString("need_guide_filter_package", "false")
                .putString("need_guide_fav", "false").commit();
        // Signing out first keeps a session from an earlier test from changing which branch a
        // later click takes, such as SMS versus dialling.
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        // Runs every task queued on the main looper; without it, posted work and Firestore
        // callbacks triggered by a click would not have run when the next assertion reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the captured intent targets a different activity; an intent with no
        // component would throw here instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, and the idle that
        // follows lets its first loads land.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static List<String> keys(ModelAdapter<?> adapter) {
        List<String> keys = new ArrayList<>();
        // Every model is cast to PackageModel, so an adapter holding any other type throws
        // ClassCastException rather than returning keys.
        for (Object model : adapter.models) {
            keys.add(((PackageModel) model).key);
        }
        return keys;
    }

    private static PackageListFragment tab(AllPackagesActivity activity, int tab) {
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayoutServiceProvider)).getTabAt(tab).select();
        // Selecting the tab and idling lets the pager settle on it before the fragment for that
        // index is taken from its TabPagerAdapter.
        idle();
        return (PackageListFragment) ((TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(tab);
    }

    private static List<String> texts(View view, List<String> into) {
        // Walks depth first, adding a view's own text before its children in index order; a Button
        // is a TextView, so button labels are collected too.
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    private static AllPackagesActivity openPackages() {
        // Always starts from a fresh MainActivity and follows the intent its package card starts,
        // so every test enters the list the way a user does.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_package).performClick();
        return open(AllPackagesActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static PackageDetailActivity openDetail(AllPackagesActivity packages, int tab, int row) {
        RecyclerView list = tab(packages, tab).getView().findViewById(R.id.recycler_view_packages_fragment);
        // Until it is measured and laid out (1000 by 3000 px here), the RecyclerView binds no rows
        // and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return open(PackageDetailActivity.class, shadowOf(packages).getNextStartedActivity());
    }

    /**
     * Tab indices map to package types by the keys they hold, for example 0 holds the call
     * packages and 1 the SMS ones, and switching operator reloads each tab from that operator's
     * collection.
     */
    @Test
    public void browsePackagesPerOperatorAndType() {
        AllPackagesActivity activity = openPackages();
        assertEquals("Jazz Packages", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("mobilink-super-duper", "mobilink-daily-call"), keys(tab(activity, 0).getAdapter()));
        assertEquals(List.of("mobilink-daily-sms", "mobilink-monthly-sms"), keys(tab(activity, 1).getAdapter()));
        assertEquals(List.of("mobilink-weekly-internet", "mobilink-monthly-internet"), keys(tab(activity, 2).getAdapter()));

        activity.findViewById(R.id.ufone_button).performClick();
        idle();
        assertEquals(List.of("ufone-power-hour", "ufone-three-day-call"), keys(tab(activity, 0).getAdapter()));
        assertEquals(List.of("ufone-daily-super-card"), keys(tab(activity, 3).getAdapter()));
        // a change to the operator left behind does not reach the list
        FirebaseFirestore.getInstance().collection("sim/packages/mobilink").document("mobilink-daily-call").delete();
        // The delete targets a mobilink document after ufone is chosen, so the ufone list must
        // stay as it was; this shows the tab listens only to the current operator's collection.
        idle();
        assertEquals(List.of("ufone-power-hour", "ufone-three-day-call"), keys(tab(activity, 0).getAdapter()));

        // an operator with no packages: the empty state
        for (String key : new String[]{"zong-daily-hybrid", "zong-weekly-all-rounder", "zong-night-call", "zong-monthly-call",
                "zong-daily-sms", "zong-weekly-sms", "zong-hourly-internet", "zong-monthly-internet", "zong-offer-sim-lagao",
                "zong-offer-night-internet"}) {
            // The test treats these ten keys as the whole zong collection, so after the loop the
            // zong tabs have nothing to show.
            FirebaseFirestore.getInstance().collection("sim/packages/zong").document(key).delete();
        }
        activity.findViewById(R.id.zong_button).performClick();
        idle();
        assertEquals(View.VISIBLE, tab(activity, 0).getBinding().layoutEmptyState.getVisibility());
        assertEquals(activity.getString(R.string.no_packages), tab(activity, 0).getBinding().emptyStateText.getText().toString());
    }

    /**
     * Search starts from the packages screen's operator, then narrows by the drawer's radios, the
     * query text and the charges range, each on top of the last.
     */
    @Test
    public void searchAndFilterPackages() {
        AllPackagesActivity packages = openPackages();
        packages.findViewById(R.id.fab_search).performClick();
        Intent intent = shadowOf(packages).getNextStartedActivity();
        assertEquals("mobilink", intent.getStringExtra("service_provider"));
        PackageSearchActivity activity = open(PackageSearchActivity.class, intent);
        // The search screen starts with all 8 mobilink packages before any filter is chosen.
        assertEquals(8, activity.getPackageAdapter().getItemCount());

        // the drawer: daily call packages
        activity.findViewById(R.id.fab_search).performClick();
        // fab_search on this screen opens the filter drawer, so daily and call are picked there
        // and button_done applies them.
        activity.findViewById(R.id.radio_daily).performClick();
        activity.findViewById(R.id.radio_button_call).performClick();
        activity.findViewById(R.id.button_done).performClick();
        idle();
        assertEquals(List.of("mobilink-super-duper", "mobilink-daily-call"), keys(activity.getPackageAdapter()));

        // the search box narrows the filtered list by title or description
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar_search)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // With submit false, setQuery still fires the text-change listener, so the list narrows as
        // if typed; "6 AM" appears only in Super Duper's description.
        search.setQuery("6 AM", false); // in the description only
        assertEquals(List.of("mobilink-super-duper"), keys(activity.getPackageAdapter()));
        search.setQuery("", false);
        // Clearing the query gives back the two drawer-filtered packages, not all 8, so the drawer
        // filter outlives the text search.
        assertEquals(2, activity.getPackageAdapter().getItemCount());

        // a range bar: charges up to Rs. 20 leaves the Rs. 11 package; reset shows all again
        activity.findViewById(R.id.fab_search).performClick();
        View charges = activity.findViewById(R.id.seekbar_charges);
        charges.layout(0, 0, 1000, 40);
        // r is 10 dp in pixels, the thumb inset the arithmetic assumes at each end, and at20 maps
        // value 20 on a 0 to 1000 scale onto the usable track; at density 1, r = 10 and at20 = 10
        // + 20 * 980 / 1000 = 29.6 px.
        float r = 10 * activity.getResources().getDisplayMetrics().density, at20 = r + 20 * (1000 - 2 * r) / 1000;
        // The down event at 1000 - r lands on the upper thumb at the right end, and the move and
        // up drag it to at20, which the label then shows as "0 - 20".
        charges.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000 - r, 20, 0));
        charges.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at20, 20, 0));
        charges.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at20, 20, 0));
        assertEquals("0 - 20", ((TextView) activity.findViewById(R.id.lable_charges)).getText().toString());
        activity.findViewById(R.id.button_done).performClick();
        assertEquals(List.of("mobilink-daily-call"), keys(activity.getPackageAdapter()));
        // Cancel resets the filter and shows all 8 again, and the later Done still gives 8, so the
        // reset cleared the stored filter and not only the list on screen.
        activity.findViewById(R.id.cancel_button).performClick();
        assertEquals(8, activity.getPackageAdapter().getItemCount());
        activity.findViewById(R.id.button_done).performClick();
        assertEquals(8, activity.getPackageAdapter().getItemCount());
    }

    /**
     * The first half runs signed out and the second signed in, so the same activate and heart
     * buttons are checked on both branches.
     */
    @Test
    public void detailActivateFavouriteAndShare() throws Exception {
        AllPackagesActivity packages = openPackages();
        PackageDetailActivity detail = openDetail(packages, 0, 0); // Super Duper, 6-18, Rs. 25
        List<String> shown = texts(detail.getWindow().getDecorView(), new ArrayList<>());
        // Passing the collected texts as the message prints everything on screen if the price is
        // missing.
        assertTrue(shown.toString(), shown.contains("Rs. 25.00"));
        assertEquals("6AM - 6PM", ((TextView) detail.findViewById(R.id.text_activeHours)).getText().toString());
        assertEquals(com.fleeksoft.app.simly.model.OperatorConstant.getPrimaryColorByOperator("jazz"),
                ((android.graphics.drawable.ColorDrawable) detail.findViewById(R.id.toolbar).getBackground()).getColor());

        // signed out: the SMS app opens with the package's SMS, and the heart asks to sign in
        detail.findViewById(R.id.button_activate).performClick();
        // Signed out, the SMS package's activate opens an ACTION_SENDTO intent addressed to 1030
        // instead of asking for confirmation.
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:1030", sms.getDataString());
        detail.findViewById(R.id.layout_favourite).performClick();
        // ShadowDialog.getLatestDialog returns the sign-in prompt raised by the heart, and its
        // detail text is checked against the favourite-specific string.
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.need_to_login_first_to_add_this_package_as_favourite_package),
                ((TextView) login.findViewById(R.id.detail)).getText().toString());

        // a returning user signs in from there: the backend knows the name, the heart's favourite is added
        System.setProperty("cer_url", standin.backend.BackendServer.cerUrl());
        // The cer_url property is set just before ok_button starts the sign-in flow that
        // AccountAndReviewsTest.signIn then completes with the phone number.
        login.findViewById(R.id.ok_button).performClick();
        AccountAndReviewsTest.signIn(detail, "03001111111");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The favourite is written asynchronously after sign-in, so the test polls until exactly
        // one document sits under the user's favourite_mobilink path.
        AccountAndReviewsTest.waitFor(() -> count("user/favourite_mobilink/" + uid) == 1);
        assertEquals("Ayesha Khan", App.prefs.getNewUserModel().getUserName());
        assertEquals(detail.getString(R.string.add_to_favourites), ShadowToast.getTextOfLatestToast());
        // signed in: the heart removes
        detail.findViewById(R.id.layout_favourite).performClick();
        // A second heart tap while signed in removes the favourite, and the toast text and an
        // empty collection both confirm it.
        idle();
        assertEquals(detail.getString(R.string.removes_from_favourites), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("user/favourite_mobilink/" + uid));

        // signed in, a USSD package: confirm, then the code is dialled and the activation is in the history
        detail = openDetail(packages, 0, 1); // Daily Call, *110#
        detail.findViewById(R.id.button_activate).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart returns the decoded code, so "*110#" matches even though the URI
        // string encodes '#'.
        assertEquals("*110#", dial.getData().getSchemeSpecificPart());
        // Each confirmed activation writes one entry under history/<uid>/userHistory.
        assertEquals(1, count("history/" + uid + "/userHistory"));

        // share: the link goes out in a share intent
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Idling lets the share link be built before the ACTION_SEND intent is started and
        // captured.
        idle();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("package/mobilink-daily-call"));
    }

    /**
     * This test signs in through FirebaseAuth directly and writes the favourite straight to
     * Firestore, so no sign-in screen is involved.
     */
    @Test
    public void favouritesOffersAndHistoryScreens() throws Exception {
        FirebaseAuth.getInstance().signInWithCustomToken("+923002222222");
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        java.util.Map<String, Object> favourite = new java.util.HashMap<>();
        favourite.put("package_key", "mobilink-daily-call");
        FirebaseFirestore.getInstance().collection("user/favourite_mobilink/" + uid).add(favourite);
        idle();
        // fetchFavourites runs after the document is added, so the session manager reloads
        // favourites with this entry before the screen opens.
        App.sessionManager.fetchFavourites();
        idle();

        // favourites: home card -> the signed-in user's favourites of the operator, activate on the row
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_favourite).performClick();
        FavoritePackageActivity favourites = open(FavoritePackageActivity.class, shadowOf(home).getNextStartedActivity());
        // Polls for up to 100 rounds of 50 ms while the favourites load; it never fails by itself,
        // and the assertion after it reports a timeout.
        for (int i = 0; i < 100 && favourites.getAdapter().getItemCount() == 0; i++) { Thread.sleep(50); idle(); }
        assertEquals(List.of("mobilink-daily-call"), keys(favourites.getAdapter()));
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // The activate button is reached through the row's data binding, because the row's own
        // click is not what starts activation.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((app.databinding.LayoutFavouritPackageItemBinding) androidx.databinding.DataBindingUtil.getBinding(row)).activateButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dial URI string keeps '#' encoded as %23.
        assertEquals("tel:*110%23", shadowOf(favourites).getNextStartedActivity().getDataString());
        favourites.findViewById(R.id.ufone_button).performClick();
        // Switching to ufone, which has no favourites, is polled until the empty state shows.
        for (int i = 0; i < 100 && favourites.findViewById(R.id.layout_empty_state).getVisibility() != View.VISIBLE; i++) { Thread.sleep(50); idle(); }
        assertEquals(favourites.getString(R.string.no_favourites), ((TextView) favourites.findViewById(R.id.text_empty_state)).getText().toString());

        // offers: packages screen menu -> the operator's offers, a tap shows the description
        AllPackagesActivity packages = openPackages();
        shadowOf(packages).clickMenuItem(R.id.action_offers);
        // The offers screen opens from the packages screen's menu, and its list is the current
        // operator's offer keys.
        AllOffersActivity offers = open(AllOffersActivity.class, shadowOf(packages).getNextStartedActivity());
        assertEquals(List.of("mobilink-offer-sim-sale", "mobilink-offer-youtube"), keys(offers.getAdapter()));
        // Calls the adapter's click listener directly with the second model, so no row layout is
        // needed to show the description dialog.
        offers.getAdapter().itemClickListener.onItemClick(offers.getAdapter().models.get(1), 1);
        assertNotNull(ShadowDialog.getLatestDialog());

        // history: home menu -> the user's entries newest first, a valid activation highlighted
        com.fleeksoft.app.simly.model.remote.HistoryModel old = com.fleeksoft.app.simly.model.remote.HistoryModel
                .newPackageActivated("Old Bundle", "zong", 9.5f, "day", 1);
        // Backdates the entry by 3 * 86400000 ms = 259,200,000 ms, so its row reads "3 days ago".
        old.timestamp = System.currentTimeMillis() - 3 * 86400000L;
        App.sessionManager.saveHistory(old);
        App.sessionManager.saveHistory(com.fleeksoft.app.simly.model.remote.HistoryModel
                .newPackageActivated("Daily Call", "mobilink", 11f, "day", 1));
        idle();
        shadowOf(home).clickMenuItem(R.id.action_history);
        HistoryActivity history = open(HistoryActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView entries = history.findViewById(R.id.recycler_view);
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 3000);
        // Rows come newest first, so row 0 is the Daily Call entry just saved, and its background
        // colour is checked against the value the screen uses for it.
        List<String> first = texts(entries.getChildAt(0), new ArrayList<>());
        assertTrue(first.toString(), first.toString().contains("Daily Call"));
        assertEquals(0xffc0e9e2, ((android.graphics.drawable.ColorDrawable) entries.getChildAt(0).getBackground()).getColor());
        // Index 2 holds the backdated entry, with the favourites row activation between it and the
        // newest.
        View last = entries.getChildAt(2); // the row activation above, then the old one
        assertEquals(0xffffffff, ((android.graphics.drawable.ColorDrawable) last.getBackground()).getColor());
        assertTrue(texts(last, new ArrayList<>()).toString(), texts(last, new ArrayList<>()).contains("3 days ago"));

        // delete mode: the toolbar's Delete shows each row's delete button, which removes the entry
        Toolbar bar = history.findViewById(R.id.toolbar);
        // Looks for a toolbar child TextView whose text equals the Delete string and clicks it,
        // since the test has no id for that view.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && history.getString(R.string.delete).equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(history.deleteMode);
        // Measuring and laying out again rebinds the rows, so each one picks up delete mode and
        // shows its delete button.
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 3000);
        View delete = entries.getChildAt(2).findViewById(R.id.log_item_delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        // Deleting the last row leaves two entries, both in the adapter and in Firestore.
        assertEquals(2, history.adapter.getItemCount());
        assertEquals(2, count("history/" + uid + "/userHistory"));

        // emptied, then a new entry: the empty state goes again
        for (Object entry : new ArrayList<>(history.adapter.models)) App.sessionManager.deleteHistory((com.fleeksoft.app.simly.model.remote.HistoryModel) entry);
        idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.layout_empty_state).getVisibility());
        App.sessionManager.saveHistory(com.fleeksoft.app.simly.model.remote.HistoryModel.newPackageActivated("Daily Call", "mobilink", 11f, "day", 1));
        idle();
        // A new entry after the list was emptied hides the empty state, so the screen reacts to
        // additions as well as deletions.
        assertEquals(View.GONE, history.findViewById(R.id.layout_empty_state).getVisibility());
    }

    @Test
    public void activeHoursOfTheDetail() {
        // Each pair is a timePeriod and the text expected from it; for example "-3-18" gives "9PM
        // - 6PM" (-3 + 24 = 21, which is 9PM), "0-24" ends at 12AM, and the incomplete "6-" gives
        // empty text.
        String[][] cases = {{"6-18", "6AM - 6PM"}, {"0-24", "12AM - 12AM"}, {"0-10", "12AM - 10AM"}, {"12-18", "12PM - 6PM"}, {"6-12", "6AM - 12PM"}, {"-3-18", "9PM - 6PM"}, {"8-20", "8AM - 8PM"}, {"6-", ""}};
        for (String[] c : cases) {
            PackageModel model = new PackageModel();
            model.title = "Bundle";
            model.timePeriod = c[0];
            PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                    PackageDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), model, "zong")).setup().get();
            // c[0] as the message names the failing case.
            assertEquals(c[0], c[1], ((TextView) detail.findViewById(R.id.text_activeHours)).getText().toString());
        }
    }

    private static int count(String path) {
        // get() returns a pending Task, and getResult throws unless the idle below has let it
        // complete successfully.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task = FirebaseFirestore.getInstance().collection(path).get();
        idle();
        return task.getResult().size();
    }
}
