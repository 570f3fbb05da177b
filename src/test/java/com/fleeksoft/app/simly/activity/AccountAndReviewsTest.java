/*
 * Runs sign-in, profile editing, sign-out and phone reviews end to end against a local
 * BackendServer, whose certificate URL is passed in the cer_url system property. Before each test,
 * the saved preferences and the static client and certificate fields of WebServiceNew are emptied
 * and Firebase is signed out, so each test starts with no user and no saved backend. Shared
 * helpers drive the flows. signIn completes the sign-in activity a screen launched and returns its
 * result, waitFor polls while background calls finish, and openReviews starts ReviewsActivity from
 * a plain activity. Failure tests point cer_url at a missing path.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.KickoffActivity;
import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.helper.WebServiceNew;
import com.fleeksoft.app.simly.model.UserModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.BooleanSupplier;


import standin.backend.BackendServer;

/** Sign-in, profile, sign-out and phone reviews against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndReviewsTest {

    @Before
    public void signedOutWithNoSavedBackend() {
        // This is restored before every test because the failure tests point it at a missing path.
        System.setProperty("cer_url", BackendServer.cerUrl());
        App.prefs.editor.clear().commit();
        // Nulling these statics means calls in this test start without the service, certificate
        // bytes or pending certificate fetch left by an earlier test.
        WebServiceNew.apiService = null;
        WebServiceNew.certBytes = null;
        WebServiceNew.certDeferred = null;
        FirebaseAuth.getInstance().signOut();
        // home reads the default operator at start (MainActivity.onCreate)
        App.prefs.editor.putString("default_operator", "zong").commit();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds: the real sleep gives background threads
        // time, and idling the main looper for the same span runs the callbacks they post and
        // advances delayed ones.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so one that is still false fails the
        // test instead of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Completes the sign-in screen the activity opened with the phone number and hands back its result. */
    static void signIn(Activity from, String phone) {
        // Takes the intent the screen started for a result; the same intent is given to
        // receiveResult so the screen's onActivityResult sees its own request code.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, intent).setup().get();
        ((EditText) byDescription(kickoff, "phone_number")).setText(phone);
        byDescription(kickoff, "sign_in").performClick();
        shadowOf(from).receiveResult(intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
    }

    static View byDescription(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // get(0) throws when no view carries the description, so a missing view fails the test at
        // once instead of yielding null.
        return found.get(0);
    }

    @Test
    public void signInFromTheHomeAvatarStoresTheBackendUserAndOpensProfile() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the avatar frame while signed out shows a dialog whose OK button starts the
        // sign-in activity.
        home.findViewById(R.id.home_frame_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        signIn(home, "03001234567");
        waitFor(() -> App.prefs.getNewUserModel() != null);
        UserModel user = App.prefs.getNewUserModel();
        // The local form 03001234567 is expected back as +923001234567: the leading 0 is dropped
        // and +92 is added.
        assertEquals("+923001234567", user.getUserMobileNumber());
        assertTrue(user.getAuthToken().length() > 0);
        // The backend base URL learned at sign-in is expected to be saved under base_url.
        assertEquals(BackendServer.start(), App.prefs.prefs.getString("base_url", null));
        // a first sign-in has no name yet: the profile opens
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBackendFailureAtSignInShowsASnackbarWhoseRetrySignsIn() throws Exception {
        // Appending missing gives a certificate URL the server cannot serve, so the backend step
        // of sign-in fails.
        System.setProperty("cer_url", BackendServer.start() + "missing");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_frame_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        signIn(home, "03007654321");
        waitFor(() -> home.findViewById(R.id.snackbar_action) != null);
        assertNull(App.prefs.getNewUserModel());
        assertEquals(home.getString(R.string.retry), ((TextView) home.findViewById(R.id.snackbar_action)).getText().toString());

        // Pointing cer_url back at the working path before pressing retry lets the second attempt
        // succeed with the same phone number.
        System.setProperty("cer_url", BackendServer.cerUrl());
        home.findViewById(R.id.snackbar_action).performClick();
        waitFor(() -> App.prefs.getNewUserModel() != null);
        assertEquals("+923007654321", App.prefs.getNewUserModel().getUserMobileNumber());
    }

    @Test
    public void profileNameOfFiveOrMoreCharactersAndACroppedPhotoAreSaved() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_frame_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        signIn(home, "03331112222");
        waitFor(() -> App.prefs.getNewUserModel() != null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("+923331112222", ((TextView) profile.findViewById(R.id.profile_phone_number)).getText().toString());

        EditText name = profile.findViewById(R.id.profile_username);
        // Three characters is below the minimum, so the layout shows an error; "Ali Raza", eight
        // characters with the space, is accepted below.
        name.setText("Ali");
        profile.findViewById(R.id.text_input_end_icon).performClick();
        assertEquals(profile.getString(R.string.at_lease_5_characters),
                ((TextInputLayout) profile.findViewById(R.id.text_input_layout_username)).getError().toString());
        name.setText("Ali Raza");
        profile.findViewById(R.id.text_input_end_icon).performClick();
        waitFor(() -> "Ali Raza".equals(App.prefs.getNewUserModel().getUserName()));

        // With CAMERA granted beforehand, the tap is expected to start the picker for a result
        // with request code 200.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.change_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        // A 1600 by 1200 JPEG in the cache directory is returned as the picker's data URI, giving
        // the cropper a real file to open.
        File picture = new File(profile.getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        CropImageOptions options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)
                .getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // The crop request is expected to lock a 1:1 aspect ratio.
        assertTrue(options.fixAspectRatio && options.aspectRatioX == 1 && options.aspectRatioY == 1);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        byDescription(cropper, "crop").performClick();
        // The cropper's result is delivered against the crop intent; after that, the upload is
        // expected to store an image URL under the backend's images/ path and keep the name saved
        // earlier.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> App.prefs.getNewUserModel().getUserImg() != null);
        assertTrue(App.prefs.getNewUserModel().getUserImg().startsWith(BackendServer.start() + "images/"));
        assertEquals("Ali Raza", App.prefs.getNewUserModel().getUserName());
        assertEquals(profile.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBackendFailureAtSignInFromSettingsIsShown() throws Exception {
        // Uses the same missing certificate path, here from the settings login row, where the
        // failure shows snackbar text instead of a retry action.
        System.setProperty("cer_url", BackendServer.start() + "missing");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.login_parent).performClick();
        signIn(settings, "03451230001");
        waitFor(() -> settings.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(settings.getString(R.string.login_failed_try_again),
                ((TextView) settings.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNull(App.prefs.getNewUserModel());
    }

    @Test
    public void signOutFromSettingsIsConfirmedAndClearsTheUser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings is reached through home's menu item, so the intent built is the one home
        // starts.
        shadowOf(home).clickMenuItem(R.id.ic_setting);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.login_parent).performClick();
        signIn(settings, "03451230000");
        waitFor(() -> App.prefs.getNewUserModel() != null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_button).getVisibility());

        settings.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirm button finish before the user, Firebase
        // session, toast and row visibility are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(App.prefs.getNewUserModel());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(settings.getString(R.string.you_are_logged_out), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_parent).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logout_button).getVisibility());
    }

    /** Opens the reviews of a catalogue phone the way the phone screens do. */
    static ReviewsActivity openReviews(String phone, int phoneId) {
        // A bare Activity is enough as the caller, because only the intent
        // ReviewsActivity.startActivity starts is needed.
        Activity phoneScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewsActivity.startActivity(phoneScreen, phone, "", phoneId);
        return Robolectric.buildActivity(ReviewsActivity.class, shadowOf(phoneScreen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void reviewsShowThePhonesAverageCountAndList() throws Exception {
        ReviewsActivity reviews = openReviews("Galaxy A10", 101);
        TextView count = reviews.findViewById(R.id.total_reviews);
        waitFor(() -> count.getText().length() > 0);
        // Phone 101 has two reviews averaging 3 stars, so the list has two rows and the empty view
        // is hidden.
        assertEquals("2", count.getText().toString());
        assertEquals(3f, ((RatingBar) reviews.findViewById(R.id.review_rating_bar)).getRating(), 0.01f);
        assertEquals(2, ((RecyclerView) reviews.findViewById(R.id.recycler_view_reviews)).getAdapter().getItemCount());
        assertEquals(View.GONE, reviews.findViewById(R.id.empty_view_review).getVisibility());
        // a row bound before its user is set stays empty
        androidx.databinding.DataBindingUtil.inflate(reviews.getLayoutInflater(), R.layout.list_item_review, null, false).executePendingBindings();
    }

    @Test
    public void aReviewNeedsSignInANameARatingAndTenCharactersAndUnchangedTextIsRefused() throws Exception {
        ReviewsActivity reviews = openReviews("Galaxy Note", 103);
        TextView count = reviews.findViewById(R.id.total_reviews);
        waitFor(() -> count.getText().length() > 0);
        // Phone 103 starts with no reviews.
        assertEquals("0", count.getText().toString());

        // While signed out, the add button shows a login-required dialog; OK leads to sign-in, and
        // a new user without a name is sent to the profile first.
        reviews.findViewById(R.id.user_reviews_button).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals(reviews.getString(R.string.login_required_to_add_review), ((TextView) login.findViewById(R.id.detail)).getText().toString());
        login.findViewById(R.id.ok_button).performClick();
        signIn(reviews, "03219876543");
        waitFor(() -> App.prefs.getNewUserModel() != null);
        Intent next = shadowOf(reviews).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        ((EditText) profile.findViewById(R.id.profile_username)).setText("Hamza Ali");
        profile.findViewById(R.id.text_input_end_icon).performClick();
        waitFor(() -> "Hamza Ali".equals(App.prefs.getNewUserModel().getUserName()));

        reviews.findViewById(R.id.user_reviews_button).performClick();
        Dialog dialog = ReviewsActivity.getReviewDialog(reviews);
        EditText text = dialog.findViewById(R.id.review_text);
        text.setText("Battery lasts two full days.");
        // There are no stars yet, so submitting is refused with a toast even though the text is
        // long enough.
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reviews.getString(R.string.please_add_rating), ShadowToast.getTextOfLatestToast());
        RatingBar stars = dialog.findViewById(R.id.review_rating_bar);
        // Four right-arrow key presses on the bar; the average later reads 4, so they leave it at
        // four stars.
        for (int i = 0; i < 4; i++) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // " Too short " has 11 characters with its spaces but 9 once trimmed, so the error shows
        // that the text is trimmed before the ten-character check.
        text.setText(" Too short ");
        dialog.findViewById(R.id.ok_button).performClick();
        TextInputLayout input = dialog.findViewById(R.id.text_input_layout_review);
        assertEquals(reviews.getString(R.string.review_is_too_short), input.getError().toString());
        text.setText("Battery lasts two full days.");
        dialog.findViewById(R.id.ok_button).performClick();
        // Success shows as the count reaching 1 and the dialog closing; with one review, the
        // average equals its 4 stars.
        waitFor(() -> "1".contentEquals(count.getText()) && !dialog.isShowing());
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.review_rating_bar)).getRating(), 0.01f);

        // the user's own review is recognised: the dialog offers to update it
        reviews.findViewById(R.id.user_reviews_button).performClick();
        text = dialog.findViewById(R.id.review_text);
        assertEquals("Battery lasts two full days.", text.getText().toString());
        assertEquals(reviews.getString(R.string.update_review), ((TextView) dialog.findViewById(R.id.ok_button)).getText().toString());
        // Submitting the unchanged text is refused with review_not_updated; only changed text
        // updates the review, and the count stays at 1.
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reviews.getString(R.string.review_not_updated), ShadowToast.getTextOfLatestToast());
        text.setText("Battery lasts two full days, camera is average.");
        dialog.findViewById(R.id.ok_button).performClick();
        waitFor(() -> "Battery lasts two full days, camera is average.".equals(reviews.userReview));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aStaleSavedCertificateIsFetchedAgainAndTheCallRetried() throws Exception {
        // The first certificate in the JDK's cacerts store gives a well-formed certificate that
        // the test saves as the stale one.
        KeyStore cacerts = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray());
        String stale = Base64.getEncoder().encodeToString(cacerts.getCertificate(cacerts.aliases().nextElement()).getEncoded());
        // Saving base_url with this cer makes the app start from the saved certificate; the review
        // count arriving and the stored cer changing show that it fetched a new one and retried.
        App.prefs.editor.putString("base_url", BackendServer.start()).putString("cer", stale).commit();
        ReviewsActivity reviews = openReviews("Galaxy S20", 102);
        TextView count = reviews.findViewById(R.id.total_reviews);
        waitFor(() -> count.getText().length() > 0);
        assertEquals("1", count.getText().toString());
        assertNotEquals(stale, App.prefs.prefs.getString("cer", null));
    }
}
