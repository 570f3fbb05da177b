/*
 * Reads a 14-character code typed by the user and runs the add-balance USSD code for the operator
 * passed in the "service_provider" extra by launch. onCreate stores that extra, creates the
 * DialogHelper and applies dark-mode colors. It also sets the toolbar and wires the transfer
 * button to submitAddBalance. submitAddBalance validates the input and builds the USSD string with
 * OperatorConstant. Depending on the USSD preference, it either shows a DialogHelper dialog
 * holding a UssdDialogConfirmListener for that string or dials it directly through TransferHelper.
 * Either way it then saves a history entry. Views are reached through a lazily built id cache.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.OperatorConstant;
import com.fleeksoft.app.simly.model.remote.HistoryModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.ViewIds;
import app.firestore.DialogHelper;
import app.firestore.TransferHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.UssdDialogConfirmListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ManualAddBalanceActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    /**
     * Overwritten from the edit box on every submit.
     */
    public String phoneNumber;

    /**
     * Read from the intent in onCreate. It is null when launch was given null or the extra is
     * missing.
     */
    public String serviceProvider;

    /**
     * Created in onCreate. submitAddBalance throws if it is still null.
     */
    public DialogHelper dialogHelper;

    /**
     * The first lookup of an id calls findViewById and caches it. A cached null reads back as a
     * miss and is looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is applied before setContentView so the layout inflates with the dark style.
        if (App.prefs.isDarkMode())
            setTheme(R.style.MyDarkTheme);
        setContentView(R.layout.activity_manual_add_balance);
        // Read before the button is wired, so any submit already has the operator value.
        this.serviceProvider = getIntent().getStringExtra("service_provider");

        dialogHelper = new DialogHelper(this);

        if (App.prefs.isDarkMode()) {
            ((RelativeLayout) this._$_findCachedViewById(ViewIds.manual_parent)).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark));
            ((TextInputEditText) this._$_findCachedViewById(ViewIds.edit_phone_number)).setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }

        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(ViewIds.tool_bar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "tool_bar");
        String title = getString(R.string.add_balance);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.add_balance)");
        setupToolbar(toolbar, title);
        ((MaterialButton) this._$_findCachedViewById(ViewIds.button_trasfer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                submitAddBalance(ManualAddBalanceActivity.this);
            }
        });
    }

    public static final void submitAddBalance(final ManualAddBalanceActivity manualAddBalanceActivity) {
        TextInputEditText editPhoneNumber = (TextInputEditText) manualAddBalanceActivity._$_findCachedViewById(ViewIds.edit_phone_number);
        Intrinsics.checkNotNullExpressionValue(editPhoneNumber, "edit_phone_number");
        // String.valueOf turns a null Editable into the text "null", which then fails the length
        // check.
        manualAddBalanceActivity.phoneNumber = String.valueOf(editPhoneNumber.getText());

        // The length must be exactly 14 characters, digits or not. For example, 13 or 15
        // characters shows the error and returns without dialing or saving history.
        if (TextUtils.isEmpty(manualAddBalanceActivity.phoneNumber) || manualAddBalanceActivity.phoneNumber.length() != 14) {
            TextInputLayout layoutEditPhoneNumber = (TextInputLayout) manualAddBalanceActivity._$_findCachedViewById(ViewIds.layout_edit_phone_number);
            Intrinsics.checkNotNullExpressionValue(layoutEditPhoneNumber, "layout_edit_phone_number");
            layoutEditPhoneNumber.setError(manualAddBalanceActivity.getString(R.string.enter_14_digits_code));
            return;
        }

        TextInputLayout layoutEditPhoneNumberSuccess = (TextInputLayout) manualAddBalanceActivity._$_findCachedViewById(ViewIds.layout_edit_phone_number);
        Intrinsics.checkNotNullExpressionValue(layoutEditPhoneNumberSuccess, "layout_edit_phone_number");
        // Clears an error left by an earlier invalid attempt.
        layoutEditPhoneNumberSuccess.setError(null);

        final String ussd = OperatorConstant.getAddBalanceUssdByOperator(manualAddBalanceActivity.serviceProvider, manualAddBalanceActivity.phoneNumber);
        // With the USSD preference on, the code goes through the dialog. With it off, it is dialed
        // at once.
        if (App.prefs.isUssdEnabled()) {
            DialogHelper dialogHelper = manualAddBalanceActivity.dialogHelper;
            if (dialogHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogHelper");
                throw null;
            }

            String title = manualAddBalanceActivity.getString(R.string.recharge_phone);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.recharge_phone)");
            String message = manualAddBalanceActivity.getString(R.string.want_to_run_ussd_code);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.want_to_run_ussd_code)");
            dialogHelper.showConfirmDialog(manualAddBalanceActivity, title, message, new UssdDialogConfirmListener(manualAddBalanceActivity, ussd));
        } else {
            TransferHelper.dial(manualAddBalanceActivity, ussd);
        }

        // Saved in both branches, with the first three fields as empty strings and only the
        // service provider filled in.
        HistoryModel addBalanceHistoryModel = HistoryModel.newBalanceAdded("", "", "", manualAddBalanceActivity.serviceProvider);
        App.sessionManager.saveHistory(addBalanceHistoryModel);
    }

    /**
     * A null context throws. serviceProvider is passed through unchecked and becomes the
     * activity's serviceProvider field.
     */
    public static final void launch(Context context, String serviceProvider) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Intent intent = new Intent(context, ManualAddBalanceActivity.class);
        intent.putExtra("service_provider", serviceProvider);
        context.startActivity(intent);
    }
}
