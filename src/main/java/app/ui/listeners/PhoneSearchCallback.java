/*
 * Receives one page of phone search results from Retrofit as a string and updates the search
 * screen. Each callback hides the search progress bar and clears the activity's isCreated flag,
 * onResponse at its end and onFailure at its start. A page holding phones is appended to the
 * activity's phone adapter, hides the empty view, sets the toolbar scroll flags and increments
 * pageNumber. A page with none shows a no-phone placeholder only while the adapter is still empty.
 * Errors are shown through PhoneSearchActivity.showSearchError.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.fleeksoft.app.simly.response.PhoneSearchResponse;

import app.core.ViewIds;

public final class PhoneSearchCallback implements retrofit2.Callback<String> {
    /**
     * Search activity whose views, adapter, pageNumber and isCreated flag the callbacks read and
     * change; it is fixed in the constructor.
     */
    public final PhoneSearchActivity activity;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        String errorMessage;
        // Kotlin's Intrinsics check throws a NullPointerException naming the parameter, so the
        // following throw is never reached.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (response != null) {
            // The spinner is hidden first, so it goes away whatever branch follows.
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_search);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_search");
            progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String body = response.body();
                    if (body != null) {
                        // The " - No errors" suffix is removed before parsing. A body that parses to
                        // nothing is handled as a page without phones.
                        PhoneSearchResponse phoneSearchResponse = gson.fromJson(body.replace(" - No errors", ""), PhoneSearchResponse.class);
                        // The recent-search layout is hidden whenever a body was parsed, even when
                        // the result is null or holds no phones.
                        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(ViewIds.recent_search_layout);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "recent_search_layout");
                        relativeLayout.setVisibility(View.GONE);
                        if (phoneSearchResponse != null && !phoneSearchResponse.getPhoneModel().isEmpty()) {
                            // With results, nested scrolling is turned on for the list, and the
                            // toolbar params get flags 5 and are set back on the toolbar, so the
                            // flag change reaches the layout.
                            androidx.core.view.ViewCompat.setNestedScrollingEnabled((RecyclerView) this.activity.findViewById(ViewIds.recycler_view_search), true);
                            PhoneSearchActivity.getToolbarParams(this.activity).setScrollFlags(5);
                            Toolbar toolbar = (Toolbar) this.activity.findViewById(ViewIds.toolbar_phone_search);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar_phone_search");
                            toolbar.setLayoutParams(PhoneSearchActivity.getToolbarParams(this.activity));
                            ((LinearLayout) this.activity.findViewById(ViewIds.empty_view_phone_search)).setVisibility(View.GONE);
                            // pageNumber moves only for a page that holds phones, so 1 becomes 2
                            // after a first page of results; an empty or unparsable page leaves it
                            // as it was.
                            this.activity.pageNumber++;
                            this.activity.getPhoneAdapter().addItems(phoneSearchResponse.getPhoneModel());
                        } else {
                            // With no phones, nested scrolling is switched off, then switched on
                            // again only when earlier pages already filled the adapter.
                            androidx.core.view.ViewCompat.setNestedScrollingEnabled((RecyclerView) this.activity.findViewById(ViewIds.recycler_view_search), false);
                            // The placeholder appears only while the adapter is empty, as on a
                            // first search with no match. If, say, 20 phones are already listed,
                            // an empty page keeps the list and only restores nested scrolling.
                            if (this.activity.getPhoneAdapter().getItemCount() < 1) {
                                // Toolbar scroll flags are cleared to 0 on the params object the
                                // activity returns.
                                PhoneSearchActivity.getToolbarParams(this.activity).setScrollFlags(0);
                                ((ImageView) this.activity.findViewById(ViewIds.empty_image_phone_search)).setImageResource(R.drawable.sad_phone_icon);
                                TextView textView = (TextView) this.activity.findViewById(ViewIds.empty_text_phone_search);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "empty_text_phone_search");
                                textView.setText(this.activity.getString(R.string.no_phone_available));
                                LinearLayout emptyView = (LinearLayout) this.activity.findViewById(ViewIds.empty_view_phone_search);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view_phone_search");
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                androidx.core.view.ViewCompat.setNestedScrollingEnabled((RecyclerView) this.activity.findViewById(ViewIds.recycler_view_search), true);
                            }
                        }
                    } else {
                        // Kotlin's throwNpe raises a NullPointerException if the second body()
                        // call gives null.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    // A successful status with no body shows the no-data message and leaves
                    // pageNumber and the list untouched.
                    errorMessage = this.activity.getString(R.string.no_data_available);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.no_data_available)");
                    PhoneSearchActivity.showSearchError(this.activity, errorMessage);
                }
            } else {
                CharSequence message = response.raw().message();
                // A missing or empty HTTP reason phrase gives server_error, and any phrase, such
                // as 'Not Found' for a 404, gives connection_error.
                errorMessage = this.activity.getString(message == null || message.length() == 0 ? R.string.server_error : R.string.connection_error);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "if(response.message().is\u2026.string.connection_error)");
                PhoneSearchActivity.showSearchError(this.activity, errorMessage);
            }
            // Every branch of a non-null response reaches this line, success or error, so the flag
            // is false once the reply is handled.
            this.activity.isCreated = false;
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
    }

    /**
     * On a transport or conversion failure the flag is cleared first and the spinner hidden. A
     * null or empty exception message maps to unknown_error, and any other message, such as
     * 'timeout', maps to connection_error.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        String errorMessage;
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (throwable != null) {
            this.activity.isCreated = false;
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_search);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_search");
            progressBar.setVisibility(View.GONE);
            String message = throwable.getMessage();
            boolean isMessageEmpty = message == null || message.length() == 0;
            errorMessage = this.activity.getString(isMessageEmpty ? R.string.unknown_error : R.string.connection_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "if(t.message.isNullOrEmp\u2026.string.connection_error)");
            PhoneSearchActivity.showSearchError(this.activity, errorMessage);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public PhoneSearchCallback(PhoneSearchActivity phoneSearchActivity) {
        this.activity = phoneSearchActivity;
    }
}
