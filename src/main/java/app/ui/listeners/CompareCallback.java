/*
 * Handles the result of a Retrofit request whose body arrives as a string, and fills the compare
 * screen with it. Both callbacks first hide the compare progress bar, so every outcome that passes
 * the null checks clears the spinner. A successful body is parsed with Gson into a
 * PhoneSearchResponse, and its phone list is handed to the activity's adapter. A missing body, an
 * unsuccessful status or a transport failure instead shows a localized message through
 * CompareActivity.showErrorSnackbar. The activity's adapter must be assigned before a successful
 * reply arrives.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.CompareActivity;
import com.fleeksoft.app.simly.model.PhoneModelUpdated;
import com.fleeksoft.app.simly.response.PhoneSearchResponse;

import app.core.ViewIds;
import app.adapter.ModelAdapter;

public final class CompareCallback implements retrofit2.Callback<String> {
    /**
     * Activity whose views, strings, adapter and snackbar helper both callbacks use; it is fixed
     * in the constructor.
     */
    public final CompareActivity activity;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        String errorMessage;
        // Kotlin's Intrinsics check throws a NullPointerException naming the parameter when it is
        // null, so the throw after it is never reached.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (response != null) {
            // The spinner is hidden before the status is examined, so it goes away on success and
            // on error alike.
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_compare);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_compare");
            progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String body = response.body();
                    if (body != null) {
                        PhoneSearchResponse searchResponse = gson.fromJson(body.replace(" - No errors", ""), PhoneSearchResponse.class);
                        // Gson returns null for an empty body, and the method then returns
                        // quietly, with no adapter update and no message.
                        if (searchResponse == null) {
                            return;
                        }
                        ModelAdapter<PhoneModelUpdated> adapter = this.activity.adapter;
                        if (adapter != null) {
                            adapter.setItems(searchResponse.getPhoneModel());
                            return;
                        } else {
                            // An adapter that was never assigned raises Kotlin's
                            // UninitializedPropertyAccessException naming 'adapter'.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    errorMessage = this.activity.getString(R.string.no_data_available);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.no_data_available)");
                    CompareActivity.showErrorSnackbar(this.activity, errorMessage);
                    return;
                }
            } else {
                CharSequence message = response.raw().message();
                // The text is picked from the raw HTTP reason phrase: a missing or empty phrase
                // gives server_error and any text gives connection_error, so a 404 with reason
                // 'Not Found' shows connection_error.
                errorMessage = this.activity.getString(message == null || message.length() == 0 ? R.string.server_error : R.string.connection_error);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "if(response.message().is\u2026.string.connection_error)");
                CompareActivity.showErrorSnackbar(this.activity, errorMessage);
            }
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
    }

    /**
     * Runs on network or conversion failures: after hiding the spinner it shows unknown_error for
     * a null or empty exception message and connection_error otherwise, so a message of 'timeout'
     * shows connection_error.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (throwable != null) {
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar_compare);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_compare");
            progressBar.setVisibility(View.GONE);
            String message = throwable.getMessage();
            boolean isMessageEmpty = message == null || message.length() == 0;
            String errorMessage = this.activity.getString(isMessageEmpty ? R.string.unknown_error : R.string.connection_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "if(t.message.isNullOrEmp\u2026.string.connection_error)");
            CompareActivity.showErrorSnackbar(this.activity, errorMessage);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public CompareCallback(CompareActivity compareActivity) {
        this.activity = compareActivity;
    }
}
