/*
 * Handles clicks on PtaCheckActivity's two buttons, choosing the behaviour by an action code fixed
 * at construction. Code 0 asks for the device permissions. Code 1 reads the IMEI field and either
 * marks it as empty or starts the device check.
 */
package com.fleeksoft.app.simly.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fleeksoft.app.simly.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ClickHandler implements View.OnClickListener {
    /**
     * PtaCheckActivity.onCreate passes 0 for the my-device button and 1 for the send button.
     */
    public final int action;
    /**
     * Cast to PtaCheckActivity in both branches, so any other owner type throws ClassCastException
     * on click.
     */
    public final Object owner;

    public ClickHandler(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action == 1) {
                PtaCheckActivity ptaCheckActivity = (PtaCheckActivity) this.owner;
                EditText editTitle = ptaCheckActivity.binding.editTitle;
                Editable text = editTitle.getText();
                String imei = text.toString();
                // An empty field shows the error on the layout and sends nothing. A non-empty one
                // first clears any earlier error, so a stale message doesn't stay visible during
                // the check.
                if (TextUtils.isEmpty(imei)) {
                    TextInputLayout titleLayout = ptaCheckActivity.binding.layoutEditTitle;
                    titleLayout.setError(ptaCheckActivity.getString(R.string.enter_device_imei));
                } else {
                    TextInputLayout titleLayout = ptaCheckActivity.binding.layoutEditTitle;
                    titleLayout.setError(null);
                    ptaCheckActivity.checkDevice(imei);
                }
            } else {
                throw null;
            }
        } else {
            PtaCheckActivity.requestDevicePermissions((PtaCheckActivity) this.owner);
        }
    }
}
