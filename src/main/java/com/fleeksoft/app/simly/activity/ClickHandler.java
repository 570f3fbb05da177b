package com.fleeksoft.app.simly.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fleeksoft.app.simly.R;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ActivityPtaCheckBinding;

/**
 * Shared click listener whose behaviour is chosen by an action code; owner must be a
 * PtaCheckActivity for codes 0 and 1.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ClickHandler(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                PtaCheckActivity ptaCheckActivity = (PtaCheckActivity) this.owner;
                ActivityPtaCheckBinding reportBinding = ptaCheckActivity.binding;
                EditText editTitle = reportBinding.editTitle;
                Editable text = editTitle.getText();
                String imei = text.toString();
                // Empty input shows an inline error and sends nothing; valid input clears the
                // error before the check starts.
                if (TextUtils.isEmpty(imei)) {
                    ActivityPtaCheckBinding reportBinding2 = ptaCheckActivity.binding;
                    TextInputLayout textInputLayout = reportBinding2.layoutEditTitle;
                    textInputLayout.setError(ptaCheckActivity.getString(R.string.enter_device_imei));
                } else {
                    ActivityPtaCheckBinding reportBinding3 = ptaCheckActivity.binding;
                    TextInputLayout textInputLayout2 = reportBinding3.layoutEditTitle;
                    textInputLayout2.setError(null);
                    ptaCheckActivity.checkDevice(imei);
                }
            } else {
                // Any action code other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            PtaCheckActivity.requestDevicePermissions((PtaCheckActivity) this.owner);
        }
    }
}
