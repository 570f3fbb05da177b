/*
 * Handles the raw text reply of one phone search request made by the search screen for a given
 * query. A successful reply is parsed into a PhoneSearchResponse, the query is stored as the
 * recent search, and found phones are appended to the adapter as the next page. Failures and empty
 * results are shown through the screen's error and empty views. The progress bar is hidden and the
 * activity's isCreated flag is cleared at the end of onResponse and at the start of onFailure.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.PhoneSearchActivity;
import com.fleeksoft.app.simly.response.PhoneSearchResponse;

public final class PhoneSearchResponseCallback extends Object implements retrofit2.Callback<String> {
    public final PhoneSearchActivity activity;
    public final String query;

    public PhoneSearchResponseCallback(PhoneSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

        ProgressBar progressBar = (ProgressBar)activity.findViewById(ViewIds.progress_bar_search);
        progressBar.setVisibility(View.GONE);

        // An unsuccessful status with an empty or missing HTTP reason phrase shows the server
        // error text; any non-empty reason shows the connection error text.
        if (!response.isSuccessful()) {
            String errorMsg;

            CharSequence responseMessage = response.raw().message();
            if (responseMessage == null || responseMessage.length() == 0) {
                errorMsg = activity.getString(R.string.server_error);
            } else {
                errorMsg = activity.getString(R.string.connection_error);
            }
            PhoneSearchActivity.showFilterError(activity, errorMsg);
        } else {
            if (response.body() == null) {
                String errorMsg = activity.getString(R.string.no_data_available);
                PhoneSearchActivity.showFilterError(activity, errorMsg);
            } else {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Object body = response.body();
                if (body == null) {
                    throw new NullPointerException();
                }
                // Strip the " - No errors" suffix before parsing the JSON body.
                PhoneSearchResponse responseModel = gson.fromJson(((String) body).replace(" - No errors", ""), PhoneSearchResponse.class);
                // The query is saved only once a body has been parsed, before the result count is
                // checked, so a search with no phones still replaces the stored recent search.
                SharedPreferences.Editor editor = App.prefs.editor;
                editor.putString("recent_search", this.query).apply();
                RelativeLayout relativeLayout = (RelativeLayout)activity.findViewById(ViewIds.recent_search_layout);
                relativeLayout.setVisibility(View.GONE);

                // A null parse result, as Gson gives for an empty body string, skips every view
                // change below but still reaches the isCreated reset.
                if (responseModel != null) {
                    if (!responseModel.getPhoneModel().isEmpty()) {
                        RecyclerView recyclerView = (RecyclerView)activity.findViewById(ViewIds.recycler_view_search);
                        androidx.core.view.ViewCompat.setNestedScrollingEnabled(recyclerView, true);
                        // The flags are changed on the shared params object and the params are
                        // then assigned back to the toolbar so it takes them up.
                        PhoneSearchActivity.getToolbarParams(activity).setScrollFlags(5);
                        Toolbar toolbar = (Toolbar)activity.findViewById(ViewIds.toolbar_phone_search);
                        toolbar.setLayoutParams(PhoneSearchActivity.getToolbarParams(activity));
                        LinearLayout emptyViewLayout = (LinearLayout)activity.findViewById(ViewIds.empty_view_phone_search);
                        emptyViewLayout.setVisibility(View.GONE);
                        // pageNumber grows by one only for a page that brought phones, so an empty
                        // page does not advance it.
                        activity.pageNumber++;
                        activity.getPhoneAdapter().addItems(responseModel.getPhoneModel());
                    } else {
                        ImageView imgView;
                        // Nested scrolling is turned off for an empty page; if the adapter already
                        // holds rows from earlier pages it is turned back on below and the empty
                        // view is left untouched.
                        androidx.core.view.ViewCompat.setNestedScrollingEnabled((RecyclerView)activity.findViewById(ViewIds.recycler_view_search), false);
                        // With no rows at all, the toolbar flags drop to 0 and the empty view
                        // shows the no-phone image and message.
                        if (activity.getPhoneAdapter().getItemCount() < 1) {
                            PhoneSearchActivity.getToolbarParams(activity).setScrollFlags(0);
                            imgView = (ImageView)activity.findViewById(ViewIds.empty_image_phone_search);
                            imgView.setImageResource(R.drawable.sad_phone_icon);

                            TextView errorText = (TextView)activity.findViewById(ViewIds.empty_text_phone_search);
                            errorText.setText(activity.getString(R.string.no_phone_available));

                            LinearLayout emptyViewLayout = (LinearLayout)activity.findViewById(ViewIds.empty_view_phone_search);
                            emptyViewLayout.setVisibility(View.VISIBLE);
                        } else {
                            androidx.core.view.ViewCompat.setNestedScrollingEnabled((RecyclerView)activity.findViewById(ViewIds.recycler_view_search), true);
                        }
                    }
                }
            }
        }
        // Any branch that finishes without an exception reaches this reset.
        activity.isCreated = false;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // The failure screen replaces the list area with the apology text, and the filter error
        // reports an unknown error when the throwable has no message and a connection error
        // otherwise.
        activity.isCreated = false;
        ProgressBar progressBar = (ProgressBar)activity.findViewById(ViewIds.progress_bar_search);
        progressBar.setVisibility(View.GONE);

        ImageView errorView = (ImageView)activity.findViewById(ViewIds.empty_image_phone_search);
        errorView.setImageResource(R.drawable.sad_phone_icon);

        TextView errorText = (TextView)activity.findViewById(ViewIds.empty_text_phone_search);
        errorText.setText(activity.getString(R.string.we_are_sorry));

        LinearLayout emptyViewLayout = (LinearLayout)activity.findViewById(ViewIds.empty_view_phone_search);
        emptyViewLayout.setVisibility(View.VISIBLE);

        String errorMsg;
        CharSequence message = t.getMessage();
        if (message == null || message.length() == 0) {
            errorMsg = activity.getString(R.string.unknown_error);
        } else {
            errorMsg = activity.getString(R.string.connection_error);
        }
        PhoneSearchActivity.showFilterError(activity, errorMsg);
    }
}
