/*
 * Verifies a device IMEI with two chained Retrofit calls: a client_credentials token request and
 * then, on success, an IMEI check that carries the token. onCreate binds the layout, creates the
 * DialogHelper and attaches ClickHandler codes 0 and 1 to the my-device and send buttons.
 * checkDevice needs onCreate to have run first, because it uses dialogHelper. One progress dialog
 * covers both calls and is hidden in every callback branch. A passed check shows the returned
 * message in an info dialog, and each failure shows a toast with the error text available at that
 * step.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.response.PTAResponse;
import com.fleeksoft.app.simly.response.TokenResponse;
import com.google.android.material.textfield.TextInputEditText;

import app.core.ViewIds;
import app.databinding.ActivityPtaCheckBinding;
import app.firestore.DialogHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PtaCheckPermissionListener;
import app.ui.listeners.PtaMessagesClickListener;
import app.permission.PermissionRequester;
import app.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Arrays;
import java.util.HashMap;

public final class PtaCheckActivity extends BaseActivity {
    /**
     * Set in onCreate; ClickHandler reads editTitle and layoutEditTitle through it.
     */
    public ActivityPtaCheckBinding binding;
    /**
     * Null until onCreate creates it, and both checkDevice and every callback use it.
     */
    public DialogHelper dialogHelper;
    /**
     * Created lazily, caching views by id so each findViewById runs once per id.
     */
    public HashMap viewCache;

    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    public static final void requestDevicePermissions(PtaCheckActivity activity) {
        PermissionRequester permissionRequest = new PermissionRequester(activity);
        String[] permissions = App.requiredPermissions;
        // Requests every permission listed in App.requiredPermissions, passed as a copied array.
        permissionRequest.withPermissions(Arrays.copyOf(permissions, permissions.length)).requestPermissions(new PtaCheckPermissionListener(activity));
    }

    public static final void runDeviceCheck(PtaCheckActivity activity, String imei) {
        activity.checkDevice(imei);
    }

    // Requests an access token first, then checks the IMEI with it
    public final void checkDevice(String imei) {
        // This progress dialog stays open across both network calls until a callback hides it.
        this.dialogHelper.showProgress(null, getString(R.string.please_wait), true);
        // "client_credentials" is the grant type sent for the token; a callback's onResponse is the
        // response and onFailure the network failure.
        App.dataStore.exiseApi.getToken("client_credentials").enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                Object body;
                PtaCheckActivity activity;
                String errorDescription;
                // A failed HTTP status or empty body toasts the response's status message; a body with
                // isSuccess false toasts its error description.
                if (response.isSuccessful() && (body = response.body()) != null) {
                    // isSuccess is a flag in the body, separate from the HTTP status checked
                    // above, so a 200 reply can still report an error.
                    if (((TokenResponse) body).isSuccess()) {
                        HashMap<String, String> map = new HashMap<>();
                        // The IMEI is sent exactly as typed, next to the access token, in a string
                        // map.
                        map.put("IMEI", imei);
                        Object tokenBody = response.body();
                        String accessToken = ((TokenResponse) tokenBody).getAccessToken();
                        map.put("access_token", accessToken);
                        // The IMEI check starts only after a token arrives, with the progress
                        // dialog still open. Its own callbacks hide the dialog.
                        App.dataStore.exiseApi.checkImei(map).enqueue(new Callback<PTAResponse>() {
                            @Override
                            public void onResponse(Call<PTAResponse> call, Response<PTAResponse> response) {
                                // Hidden first, so each branch below, whether it shows the dialog
                                // or a toast, starts with the progress gone.
                                PtaCheckActivity.this.getDialogHelper().hideProgress();
                                PtaCheckActivity activity;
                                String errorDescription;
                                if (response.isSuccessful()) {
                                    Object body = response.body();
                                    if (body != null) {
                                        if (((PTAResponse) body).isSuccess()) {
                                            Object resultBody = response.body();
                                            String message = ((PTAResponse) resultBody).getMessage();
                                            PtaCheckActivity owner = PtaCheckActivity.this;
                                            Dialog dialog = new Dialog(owner);
                                            Window window = dialog.getWindow();
                                            Window preparedWindow = Utils.applyWindowBackground(0, window, dialog);
                                            WindowManager.LayoutParams attributes = preparedWindow.getAttributes();
                                            // The info dialog is sized to full width and to its
                                            // content's height before the layout is applied with
                                            // these attributes.
                                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            Window dialogWindow = dialog.getWindow();
                                            Utils.applyWindowLayout(dialogWindow, attributes, dialog, 1, R.layout.layout_info_dialog);
                                            TextView headingText = (TextView) dialog.findViewById(R.id.heading);
                                            TextView detailText = (TextView) dialog.findViewById(R.id.detail);
                                            TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
                                            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_button);
                                            detailText.setText(message);
                                            okButton.setOnClickListener(new DialogDismissListener(dialog));
                                            // The cancel button is relabelled as an explanation
                                            // action and handed the dialog together with the
                                            // activity.
                                            cancelButton.setText(owner.getString(R.string.message_explanation));
                                            cancelButton.setOnClickListener(new PtaMessagesClickListener(owner, dialog));
                                            dialog.show();
                                            // Returns so that the toast below runs only in the
                                            // error branches.
                                            return;
                                        }
                                        activity = PtaCheckActivity.this;
                                        Object errorBody = response.body();
                                        errorDescription = ((PTAResponse) errorBody).getErrorDescription();
                                    } else {
                                        activity = PtaCheckActivity.this;
                                        // With an empty body, the text falls back to the raw HTTP
                                        // status message, e.g. Not Found for a 404.
                                        errorDescription = response.raw().message();
                                    }
                                } else {
                                    activity = PtaCheckActivity.this;
                                    errorDescription = response.raw().message();
                                }
                                // One toast serves all three error branches with whichever text
                                // was chosen.
                                Toast.makeText(activity, errorDescription, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Call<PTAResponse> call, Throwable t) {
                                PtaCheckActivity.this.getDialogHelper().hideProgress();
                                Toast.makeText(PtaCheckActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Returns so that only the nested callbacks handle the dialog and any
                        // toast from here on.
                        return;
                    }
                    // The token body reported failure, so the progress is closed here because no
                    // second call follows.
                    PtaCheckActivity.this.getDialogHelper().hideProgress();
                    activity = PtaCheckActivity.this;
                    Object errorBody = response.body();
                    errorDescription = ((TokenResponse) errorBody).getErrorDescription();
                } else {
                    PtaCheckActivity.this.getDialogHelper().hideProgress();
                    activity = PtaCheckActivity.this;
                    errorDescription = response.raw().message();
                }
                Toast.makeText(activity, errorDescription, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Retrofit calls this for network or conversion failures; the exception message is
                // toasted and the progress closed.
                Toast.makeText(PtaCheckActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                PtaCheckActivity.this.getDialogHelper().hideProgress();
            }
        });
    }

    public final DialogHelper getDialogHelper() {
        return this.dialogHelper;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        // DataBindingUtil inflates the layout, sets it as the content, and returns the generated
        // binding cast to its concrete type.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_pta_check);
        this.binding = (ActivityPtaCheckBinding) viewBinding;
        // Must exist before either button can start checkDevice.
        dialogHelper = new DialogHelper(this);
        Toolbar toolbar = this.binding.toolbar;
        String title = getString(R.string.device_verification);
        setupToolbar(toolbar, title);
        // Code 0 requests the device permissions, and code 1 validates the typed IMEI and sends
        // it.
        this.binding.myDeviceCheckButton.setOnClickListener(new ClickHandler(0, this));
        this.binding.sendButton.setOnClickListener(new ClickHandler(1, this));
        if (App.prefs.isDarkMode()) {
            // In dark mode the scroll view and IMEI field are recoloured through the view cache
            // rather than the binding.
            ScrollView scrollView = (ScrollView) getCachedView(ViewIds.scroll_main);
            scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            TextInputEditText textInputEditText = (TextInputEditText) getCachedView(ViewIds.edit_title);
            textInputEditText.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
    }
}
