/*
 * Routes clicks for TransferBalanceActivity by id: 0 submits the transfer, and 1 opens the system
 * contact picker over phone-number entries. Other ids throw a NullPointerException.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;


public final class ContactPickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;

    public ContactPickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                TransferBalanceActivity.submitTransfer((TransferBalanceActivity) this.activity);
                return;
            // The picked contact's result comes back to the activity under request code 4343,
            // which is how it can be told apart from other results.
            case 1:
                ((TransferBalanceActivity) this.activity).startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 4343);
                return;
            default:
                throw null;
        }
    }
}
