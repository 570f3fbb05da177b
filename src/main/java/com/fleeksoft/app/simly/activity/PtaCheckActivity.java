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
import app.databinding.ReportBinding;
import app.firestore.DialogHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PtaCheckPermissionListener;
import app.ui.listeners.PtaMessagesClickListener;
import app.util.CommonUtils;

import j0.c0_2;
import j0.d;
import j0.f_2;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Screen that checks a device IMEI through the remote API and shows the result in a dialog.
 */
public final class PtaCheckActivity extends BaseActivity {
    public ReportBinding binding;
    public DialogHelper dialogHelper;
    public HashMap viewCache;

    /**
     * Memoises findViewById results per id, including nulls.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(i);
        if (cachedView == null) {
            cachedView = findViewById(i);
            viewCache.put(i, cachedView);
        }
        return cachedView;
    }

    public static final void requestDevicePermissions(PtaCheckActivity activity) {
        f.d.a.a.a.g permissionRequest = new f.d.a.a.a.g(activity);
        String[] permissions = App.permissions;
        // Requests every permission listed in App.permissions, passed as a copied array.
        permissionRequest.c(Arrays.copyOf(permissions, permissions.length)).a(new PtaCheckPermissionListener(activity));
    }

    public static final void runDeviceCheck(PtaCheckActivity activity, String imei) {
        activity.checkDevice(imei);
    }

    // Requests an access token first, then checks the IMEI with it
    public final void checkDevice(String imei) {
        DialogHelper dialogHelper2 = this.dialogHelper;
        dialogHelper2.showProgress(null, getString(R.string.please_wait), true);
        // "client_credentials" is the grant type sent for the token; a callback's a() is the
        // response and b() the network failure.
        App.dataStore.api.getToken("client_credentials").k0(new f_2<TokenResponse>() {
            @Override
            public void a(d<TokenResponse> call, c0_2<TokenResponse> response) {
                Object body;
                PtaCheckActivity activity;
                String errorDescription;
                // A failed HTTP status or empty body toasts the response's g field; a body with
                // isSuccess false toasts its error description.
                if (response.a() && (body = response.b) != null) {
                    if (((TokenResponse) body).isSuccess()) {
                        HashMap<String, String> map = new HashMap<>();
                        // The IMEI check needs both the IMEI and the freshly fetched access token
                        // in one map.
                        map.put("IMEI", imei);
                        Object tokenBody = response.b;
                        String accessToken = ((TokenResponse) tokenBody).getAccessToken();
                        map.put("access_token", accessToken);
                        App.dataStore.api.checkImei(map).k0(new f_2<PTAResponse>() {
                            @Override
                            public void a(d<PTAResponse> call, c0_2<PTAResponse> response) {
                                // Dismissed first so the progress dialog never stays under the
                                // result dialog or toast.
                                PtaCheckActivity.this.getDialogHelper().dismissProgress();
                                PtaCheckActivity activity;
                                String errorDescription;
                                if (response.a()) {
                                    Object body = response.b;
                                    if (body != null) {
                                        if (((PTAResponse) body).isSuccess()) {
                                            Object resultBody = response.b;
                                            String message = ((PTAResponse) resultBody).getMessage();
                                            PtaCheckActivity owner = PtaCheckActivity.this;
                                            Dialog dialog = new Dialog(owner);
                                            Window window = dialog.getWindow();
                                            Window preparedWindow = CommonUtils.prepareDialogWindow(0, window, dialog);
                                            WindowManager.LayoutParams attributes = preparedWindow.getAttributes();
                                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full
                                            // width, height fits content.
                                            attributes.width = -1;
                                            attributes.height = -2;
                                            Window dialogWindow = dialog.getWindow();
                                            CommonUtils.applyDialogAttributes(dialogWindow, attributes, dialog, 1, R.layout.layout_info_dialog);
                                            TextView headingText = (TextView) dialog.findViewById(R.id.heading);
                                            TextView detailText = (TextView) dialog.findViewById(R.id.detail);
                                            TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
                                            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_button);
                                            detailText.setText(message);
                                            okButton.setOnClickListener(new DialogDismissListener(dialog));
                                            // The second button is relabelled to open message
                                            // explanations rather than cancel.
                                            cancelButton.setText(owner.getString(R.string.message_explanation));
                                            cancelButton.setOnClickListener(new PtaMessagesClickListener(owner, dialog));
                                            dialog.show();
                                            return;
                                        }
                                        activity = PtaCheckActivity.this;
                                        Object errorBody = response.b;
                                        errorDescription = ((PTAResponse) errorBody).getErrorDescription();
                                    } else {
                                        activity = PtaCheckActivity.this;
                                        // Unsuccessful or empty responses fall back to the HTTP
                                        // status message.
                                        errorDescription = response.a.g;
                                    }
                                } else {
                                    activity = PtaCheckActivity.this;
                                    errorDescription = response.a.g;
                                }
                                Toast.makeText(activity, errorDescription, 0).show();
                            }

                            @Override
                            public void b(d<PTAResponse> call, Throwable t) {
                                PtaCheckActivity.this.getDialogHelper().dismissProgress();
                                Toast.makeText(PtaCheckActivity.this, t.getMessage(), 0).show();
                            }
                        });
                        return;
                    }
                    PtaCheckActivity.this.getDialogHelper().dismissProgress();
                    activity = PtaCheckActivity.this;
                    Object errorBody = response.b;
                    errorDescription = ((TokenResponse) errorBody).getErrorDescription();
                } else {
                    PtaCheckActivity.this.getDialogHelper().dismissProgress();
                    activity = PtaCheckActivity.this;
                    errorDescription = response.a.g;
                }
                Toast.makeText(activity, errorDescription, 0).show();
            }

            @Override
            public void b(d<TokenResponse> call, Throwable t) {
                // A network failure toasts the throwable's message, which may be null.
                Toast.makeText(PtaCheckActivity.this, t.getMessage(), 0).show();
                PtaCheckActivity.this.getDialogHelper().dismissProgress();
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
        // Data binding inflates the layout; binding must be set before ClickHandler reads it on a
        // click.
        ViewDataBinding d = DataBindingUtil.setContentView(this, R.layout.activity_pta_check);
        this.binding = (ReportBinding) d;
        // Created before any click can call checkDevice, which uses it straight away.
        dialogHelper = new DialogHelper(this);
        ReportBinding reportBinding = this.binding;
        Toolbar toolbar2 = reportBinding.toolbar;
        String string = getString(R.string.device_verification);
        setupToolbar(toolbar2, string);
        ReportBinding reportBinding2 = this.binding;
        // Action 0 requests permissions, action 1 validates and submits the IMEI.
        reportBinding2.backButton.setOnClickListener(new ClickHandler(0, this));
        ReportBinding reportBinding3 = this.binding;
        reportBinding3.sendButton.setOnClickListener(new ClickHandler(1, this));
        if (App.prefs.isDarkMode()) {
            ScrollView scrollView = (ScrollView) getCachedView(ViewIds.scroll_main);
            scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            TextInputEditText textInputEditText = (TextInputEditText) getCachedView(ViewIds.edit_title);
            textInputEditText.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
    }
}
