/*
 * Clears one compare input field when its clear control is clicked and hides the frame holding the
 * search result list, so no old suggestions stay on screen for the emptied field.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.CompareActivity;

public final class CompareClearClickListener extends Object implements View.OnClickListener {
    public final CompareActivity activity;
    public final EditText text;


    public CompareClearClickListener(CompareActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        text.setText("");
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(ViewIds.recycler_view_parent);
        frameLayout.setVisibility(View.GONE);
    }
}
