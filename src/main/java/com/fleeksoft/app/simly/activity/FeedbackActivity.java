/*
 * Collects a feedback type, title and description and writes them as a new document in the
 * "feedback" collection of the firestore held by App.sessionManager. onCreate applies theme,
 * language and dark-mode styling. It then gives the send button a FeedbackClickListener in mode 0
 * and the back button one in mode 1. Mode 0 runs submitFeedback, which validates both fields and
 * stores the document. After storing, it shows a thank-you toast and posts a
 * FeedbackFinishRunnable to run 2000 ms later.
 */
package com.fleeksoft.app.simly.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.core.ViewIds;
import app.firestore.FirestoreService;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.FeedbackFinishRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;

public final class FeedbackActivity extends BaseActivity {
    /**
     * Lazily created map from view id to View, filled by findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * Each id is found once and then reused; a null lookup is stored but searched again on the
     * next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Reads the form from the given activity. It marks the first empty field with an error and
     * stops; otherwise it builds and stores the feedback map.
     */
    public static final void submitFeedback(FeedbackActivity feedbackActivity) {
        String feedbackType;
        RadioGroup radioGroup = (RadioGroup) feedbackActivity.findCachedViewById(ViewIds.rg_feedback);
        Intrinsics.checkNotNullExpressionValue(radioGroup, "rg_feedback");
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) feedbackActivity.findCachedViewById(ViewIds.radio_issue);
        Intrinsics.checkNotNullExpressionValue(materialRadioButton, "radio_issue");
        // Any checked id other than radio_issue, including -1 when nothing is checked, gives
        // "Suggestion".
        if (checkedRadioButtonId == materialRadioButton.getId()) {
            feedbackType = "Issue";
        } else {
            feedbackType = "Suggestion";
        }
        TextInputEditText titleEdit = (TextInputEditText) feedbackActivity.findCachedViewById(ViewIds.edit_title);
        Intrinsics.checkNotNullExpressionValue(titleEdit, "edit_title");
        Editable text = titleEdit.getText();
        // A null Editable from either field throws NullPointerException.
        if (text != null) {
            String title = text.toString();
            TextInputEditText descriptionEdit = (TextInputEditText) feedbackActivity.findCachedViewById(ViewIds.edit_description);
            Intrinsics.checkNotNullExpressionValue(descriptionEdit, "edit_description");
            Editable descriptionText = descriptionEdit.getText();
            if (descriptionText != null) {
                String description = descriptionText.toString();
                // The title is checked first; an empty title returns before the description is
                // looked at, so a description error set earlier stays visible. A title of only
                // spaces is not empty and passes.
                if (TextUtils.isEmpty(title)) {
                    TextInputLayout titleLayout = (TextInputLayout) feedbackActivity.findCachedViewById(ViewIds.layout_edit_title);
                    Intrinsics.checkNotNullExpressionValue(titleLayout, "layout_edit_title");
                    titleLayout.setError(feedbackActivity.getString(R.string.please_enter_some_title));
                    return;
                }
                TextInputLayout titleLayout = (TextInputLayout) feedbackActivity.findCachedViewById(ViewIds.layout_edit_title);
                Intrinsics.checkNotNullExpressionValue(titleLayout, "layout_edit_title");
                // Clears a title error left from an earlier attempt once the title is filled in.
                titleLayout.setError(null);
                if (!TextUtils.isEmpty(description)) {
                    TextInputLayout descriptionLayout = (TextInputLayout) feedbackActivity.findCachedViewById(ViewIds.layout_description);
                    Intrinsics.checkNotNullExpressionValue(descriptionLayout, "layout_description");
                    descriptionLayout.setError(null);
                    // A null App.sessionManager throws NullPointerException before any data is
                    // written.
                    FirestoreService firestoreService = App.sessionManager;
                    if (firestoreService == null) {
                        throw null;
                    } else if (title == null) {
                        Intrinsics.checkNotNullParameter(title, "title");
                        throw null;
                    } else if (description != null) {
                        HashMap feedback = new HashMap();
                        feedback.put("type", feedbackType);
                        feedback.put("title", title);
                        feedback.put("description", description);
                        // The timestamp comes from the device clock at submit time.
                        Timestamp timestamp = new Timestamp(new Date());
                        Intrinsics.checkNotNullExpressionValue(timestamp, "Timestamp.now()");
                        feedback.put("timestamp", timestamp);
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                        FirebaseUser user = auth.getCurrentUser();
                        // The "uid" key is added only when a user is signed in; otherwise the
                        // document has just type, title, description and timestamp.
                        if (user != null) {
                            String uid = user.getUid();
                            Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
                            feedback.put("uid", uid);
                        }
                        // add returns a task that is not awaited here, so the toast and the
                        // delayed runnable follow at once, whatever the write's outcome.
                        firestoreService.firestore.collection("feedback").add(feedback);
                        Toast.makeText(feedbackActivity, feedbackActivity.getString(R.string.thankyou_for_providing_feedback), Toast.LENGTH_SHORT).show();
                        // new Handler() binds to the calling thread's looper, here the main
                        // thread, and runs the FeedbackFinishRunnable after 2000 ms.
                        new Handler().postDelayed(new FeedbackFinishRunnable(feedbackActivity), 2000L);
                        return;
                    } else {
                        Intrinsics.checkNotNullParameter(description, "description");
                        throw null;
                    }
                } else {
                    TextInputLayout descriptionLayout = (TextInputLayout) feedbackActivity.findCachedViewById(ViewIds.layout_description);
                    Intrinsics.checkNotNullExpressionValue(descriptionLayout, "layout_description");
                    descriptionLayout.setError(feedbackActivity.getString(R.string.please_provide_description));
                    return;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The dark theme has to be set before setContentView to affect the inflated layout.
        super.onCreate(bundle);
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_feedback);
        if (App.prefs.isDarkMode()) {
            new ProgressDialog(this, R.style.ProgressDialogThemeDark);
        } else {
            new ProgressDialog(this);
        }
        // Right-to-left layout for Urdu uses a forward-pointing back arrow
        if (Intrinsics.areEqual(App.prefs.getLanguage(), "ur")) {
            MaterialButton backButton = (MaterialButton) findCachedViewById(ViewIds.back_button);
            Intrinsics.checkNotNullExpressionValue(backButton, "back_button");
            backButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_forward_black_24dp));
        }
        // Dark mode recolours the root background, the card shape and both input text colours.
        if (App.prefs.isDarkMode()) {
            LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.feedback_main);
            linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.feedback_parent);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "feedback_parent");
            relativeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.home_screen_shape_dark));
            ((TextInputEditText) findCachedViewById(ViewIds.edit_title)).setTextColor(ContextCompat.getColor(this, R.color.light_gray));
            ((TextInputEditText) findCachedViewById(ViewIds.edit_description)).setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
        ((MaterialButton) findCachedViewById(ViewIds.button_send)).setOnClickListener(new FeedbackClickListener(0, this));
        ((MaterialButton) findCachedViewById(ViewIds.back_button)).setOnClickListener(new FeedbackClickListener(1, this));
    }
}
