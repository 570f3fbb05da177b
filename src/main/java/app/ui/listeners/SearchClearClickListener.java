/*
 * Empties the search text field of the phone search screen on any click of the attached view; it
 * changes no other view itself.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.PhoneSearchActivity;

public final class SearchClearClickListener implements View.OnClickListener {
    public final PhoneSearchActivity activity;

    public SearchClearClickListener(PhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) activity.findViewById(ViewIds.search_edit_text);
        editText.setText("");
    }
}
