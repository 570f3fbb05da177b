/*
 * Routes main-menu clicks by a fixed mode number to one action each, so the same listener class
 * can be attached to every menu entry with a different mode. Modes 1 to 5 each start one screen,
 * and mode 0 closes the sheet.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fleeksoft.app.simly.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for the main menu, chosen by mode. Mode 0 expects a BottomSheetDialog and calls
 * dismiss() on it. Modes 1 to 5 expect a MainActivity and open a screen from it.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 are handled. Any other value reaches default and throws a
     * NullPointerException.
     */
    public final int mode;
    /**
     * Typed as Object because mode 0 stores a BottomSheetDialog and the other modes a
     * MainActivity. The cast follows the mode, so a wrong pairing throws ClassCastException on
     * click.
     */
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((BottomSheetDialog) this.activity).dismiss();
                return;
            case 1:
                // Modes 1, 4 and 5 start their screen with an explicit Intent from the activity. A
                // null activity ends in an exception rather than being ignored.
                Context context = (MainActivity) this.activity;
                if (context != null) {
                    context.startActivity(new Intent(context, PtaCheckActivity.class));
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                }
            case 2:
                ((MainActivity) this.activity).startActivity(new Intent((MainActivity) this.activity, ReportFakeCallActivity.class));
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.activity;
                String title = mainActivity.getString(R.string.sim_info_system);
                // The web screen gets the localized sim_info_system title, a fixed address and a
                // numeric argument whose meaning is set by WebViewActivity.createIntent.
                mainActivity.startActivity(WebViewActivity.createIntent(mainActivity, title, "http://cnic.sims.pk/", 289));
                return;
            case 4:
                Context context2 = (MainActivity) this.activity;
                if (context2 != null) {
                    context2.startActivity(new Intent(context2, BlockStolenPhoneActivity.class));
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(context2, "context");
                    throw null;
                }
            case 5:
                Activity context3 = (MainActivity) this.activity;
                if (context3 != null) {
                    context3.startActivity(new Intent(context3, TransferBalanceActivity.class));
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(context3, "context");
                    throw null;
                }
            default:
                throw null;
        }
    }

    public MainMenuClickListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}
