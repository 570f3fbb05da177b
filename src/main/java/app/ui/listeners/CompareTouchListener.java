/*
 * Watches touches on a compare input field and hides the result list frame when a touch begins,
 * letting the field keep handling the touch as usual.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.core.ViewIds;

import com.fleeksoft.app.simly.activity.CompareActivity;

public final class CompareTouchListener extends Object implements View.OnTouchListener {
    public final CompareActivity activity;
    public final EditText text;

    public CompareTouchListener(CompareActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    // Hides the result list on touch down; the touch itself is not consumed.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The id test fails only when the bound field's id equals the ids of both compare fields,
        // so with two distinct field ids every touch down hides the list.
        if (event.getAction() == MotionEvent.ACTION_DOWN && (text.getId() != ((EditText) activity.findViewById(ViewIds.compare_edit_text_one)).getId() || text.getId() != ((EditText) activity.findViewById(ViewIds.compare_edit_text_two)).getId())) {
            FrameLayout frameLayout = (FrameLayout) activity.findViewById(ViewIds.recycler_view_parent);
            frameLayout.setVisibility(View.GONE);
        }
        return false;
    }
}
