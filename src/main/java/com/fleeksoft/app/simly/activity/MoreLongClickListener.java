/*
 * Handles long presses on MainActivity views by id. It sets the activity's actionType to the
 * advance-balance, SIM-number, balance or helpline action, then calls showOperatorDialog(false).
 * In every case actionType is assigned before the dialog call, so anything that reads it during
 * that call already sees the new action.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;


public final class MoreLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final Object activity;

    public MoreLongClickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.id) {
            case 0:
                ((MainActivity) this.activity).actionType = ((MainActivity) this.activity).actionAdvanceBalance;
                ((MainActivity) this.activity).showOperatorDialog(false);
                // Returning true consumes the long press, so the view does not also fire an
                // ordinary click.
                return true;
            case 1:
                ((MainActivity) this.activity).actionType = ((MainActivity) this.activity).actionSimNumber;
                ((MainActivity) this.activity).showOperatorDialog(false);
                return true;
            case 2:
                ((MainActivity) this.activity).actionType = ((MainActivity) this.activity).actionBalance;
                ((MainActivity) this.activity).showOperatorDialog(false);
                return true;
            case 3:
                ((MainActivity) this.activity).actionType = ((MainActivity) this.activity).actionHelpline;
                ((MainActivity) this.activity).showOperatorDialog(false);
                return true;
            default:
                throw null;
        }
    }
}
