/*
 * Dispatches SettingsActivity menu clicks by id. Ids 0 and 1 both sign out, 2 opens
 * FeedbackActivity, 3 shares a store link as plain text through a chooser, and 4 shows the
 * language dialog. Any other id throws a NullPointerException.
 */
package com.fleeksoft.app.simly.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


public final class SettingsMenuClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;

    public SettingsMenuClickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SettingsActivity.signOut((SettingsActivity) this.activity);
                return;
            case 1:
                SettingsActivity.signOut((SettingsActivity) this.activity);
                return;
            case 2:
                ((SettingsActivity) this.activity).startActivity(new Intent((SettingsActivity) this.activity, FeedbackActivity.class));
                return;
            case 3:
                // Share the app's store link
                Activity context = (SettingsActivity) this.activity;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Simly");
                    // The link points at the store page for this app's own package name, which is
                    // read from the context at the moment of sharing.
                    intent.putExtra("android.intent.extra.TEXT",
                            "\nHey check this app for trending all sim packages and various other phone utilities.\n\nhttps://play.google.com/store/apps/details?id="
                            + context.getPackageName());
                    // The chooser lets the user pick the sharing app. Any exception thrown while
                    // building or starting it is swallowed, so the click then does nothing
                    // visible.
                    context.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {}
                return;
            case 4:
                SettingsActivity.showLanguageDialog((SettingsActivity) this.activity);
                return;
            default:
                throw null;
        }
    }
}
