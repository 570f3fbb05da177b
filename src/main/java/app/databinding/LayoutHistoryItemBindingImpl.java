package app.databinding;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.activity.HistoryActivity;
import com.fleeksoft.app.simly.model.remote.HistoryModel;

import java.util.Calendar;
import java.util.Date;

import app.firestore.RelativeTimeKt;

/**
 * The {@code LayoutHistoryItemBindingImpl} class is a DataBinding class
 * that binds the layout for a history item to its corresponding
 * UI components, using the data provided in the {@link HistoryModel}.
 */
public class LayoutHistoryItemBindingImpl extends LayoutHistoryItemBinding {

    // A view ID mapping system that associates component views with integer IDs, improving lookup speed.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps specific view IDs to array indices for quick reference
        viewIdMap.put(R.id.main_body, 4); // Main layout body
        // Indices 4 to 6 follow the tagged views at 0 to 3, which is why the array size is 7.
        viewIdMap.put(R.id.clock_icon, 5); // Clock icon for time display
        // Slot 6 goes to the superclass as its deleteButton argument and is also kept in this
        // class's own deleteButton field.
        viewIdMap.put(R.id.log_item_delete_button, 6); // Button for deleting
    }

    // A flag to keep track of whether any dirty fields (UI updates) have been made.
    public long dirtyFlags = -1L;

    /**
     * These three views are held here because the superclass keeps only the icon and the relative
     * time views.
     */
    public final RelativeLayout mainLayout;
    public final TextView displayTextView;
    public final ImageView deleteButton;

    /**
     * Constructor for the {@code LayoutHistoryItemBindingImpl} class.
     * Binds the layout views with corresponding UI components and prepares
     * the binding for use.
     *
     * @param bindingComponent The binding component used for performing binding.
     * @param view             The root view of the layout file to be bound.
     */
    public LayoutHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 7 is one past the highest mapped index (6).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    /**
     * Slots 0 to 3 are the root layout, the icon, the display text and the relative time, found
     * through their layout tags; slots 4 to 6 come from viewIdMap.
     */
    private LayoutHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Calls the parent class's constructor
        // The views are mapped to their corresponding UI components
        super(bindingComponent, view, 0,
                (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1],
                (LinearLayout) bindings[4], (TextView) bindings[3]);

        // Retrieves specific views and assigns them to corresponding class fields
        this.iconView.setTag(null);
        // Index 0 is the root layout; it is kept here because its background color changes with
        // the model.
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.displayTextView = (TextView) bindings[2];
        this.displayTextView.setTag(null);
        // The delete button is found by its id through viewIdMap, so its tag is left unchanged.
        this.deleteButton = (ImageView) bindings[6];
        this.relativeTimeTextView.setTag(null);

        // Register this binding on the root view
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Synchronized block to ensure thread safety when updating dirty flags
        synchronized (this) {
            // Initially mark the binding flags as dirty, indicating UI needs to be populated
            this.dirtyFlags = 0x2L;
        }

        // Trigger the initial data binding process
        this.requestRebind();
    }

    /**
     * The method responsible for executing the actual data binding.
     * It updates the UI components with the current values from the {@link HistoryModel}.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        HistoryModel logModel;
        // This is the end of the validity period. Only an activate_package row whose end is
        // strictly after now gets the tinted background; every other row gets white, so binding a
        // new model always overwrites the previous color.
        Date calculatedDate;

        // Synchronize to manage dirty flags safely
        synchronized (this) {
            // Copying and clearing under the lock means a model set during this pass marks bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags; // Get the current dirty flags
            this.dirtyFlags = 0x0L; // Reset the flags after capturing them
        }

        // Get the history data model currently bound to this binding
        logModel = this.logModel;

        // Check if there are any dirty flags, indicating the UI needs to be rebound
        boolean needsBinding = (dirtyFlags & 0x3L) != 0x0L;
        // logModel is dereferenced without a null check, so binding without a model set throws
        // NullPointerException.
        if (needsBinding) {
            // Update the icon based on the model's data
            this.iconView.setImageResource(logModel.getIcon());

            // Retrieve the time unit and validity from the model to calculate the end time
            final String unit = TextUtils.isEmpty(logModel.getTimeUnit()) ? "" : logModel.getTimeUnit();
            // A negative validity moves the date backward, because Calendar.add accepts negative
            // amounts.
            int durationValue = logModel.getValidity();

            // Get a calendar and set it to the event timestamp
            final Calendar calendar = Calendar.getInstance();
            // For example, the "day" unit with validity 3 moves the date three days forward and
            // sets the hour to 0, so a stamp at 15:20 on the 1st ends at 00:20 on the 4th; only
            // the seconds are cleared later, not the minutes.
            calendar.setTime(new Date(logModel.getTimestamp()));

            // Adjust the calendar's date based on the time unit and duration
            switch (unit) {
                // Minutes and seconds are cleared; for example, validity 2 at 15:20 ends at
                // 17:00:00.
                case "hour":
                    // Add hours to the current calendar time
                    calendar.add(Calendar.HOUR_OF_DAY, durationValue);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    break;
                // An unknown or empty unit leaves the date at the timestamp, so an activation
                // never counts as running past its own start.
                case "day":
                    // Add days to the current calendar time
                    calendar.add(Calendar.DAY_OF_MONTH, durationValue);
                    calendar.set(Calendar.HOUR_OF_DAY, 0); // Reset the hour of day
                    break;
                // For example, validity 1 at 15:20 on the 1st ends at 00:20 on the 8th.
                case "week":
                    // Multiply weeks by 7 to convert to days
                    durationValue *= 7;
                    // The multiplication by 7 is int arithmetic, so a very large validity wraps
                    // before it reaches the calendar.
                    calendar.add(Calendar.DAY_OF_MONTH, durationValue);
                    calendar.set(Calendar.HOUR_OF_DAY, 0); // Reset the hour of day
                    break;
                // A month is treated as a flat 30 days; for example, validity 2 adds 60 days
                // regardless of calendar month lengths.
                case "month":
                    // Multiply months by 30 to get approximate days
                    durationValue *= 30;
                    calendar.add(Calendar.DAY_OF_MONTH, durationValue);
                    calendar.set(Calendar.HOUR_OF_DAY, 0); // Reset the hour of day
                    break;
            }

            // Set the seconds field to zero
            calendar.set(Calendar.SECOND, 0);

            // Get the calculated date from the adjusted calendar
            calculatedDate = calendar.getTime();

            // Highlight package activations that are still running
            int parsedColor = Color.parseColor("activate_package".equals(logModel.getType())
                    && calculatedDate.after(new Date()) ? "#c0e9e2" : "#ffffff");

            // Set the background color to the main layout view
            mainLayout.setBackgroundColor(parsedColor);

            // Update the text displayed in the displayTextView using HTML formatting for display text
            displayTextView.setText(Html.fromHtml(logModel.getDisplayText()));

            // Set the relative time displayed, formatting the timestamp into a human-readable relative time
            relativeTimeTextView.setText(RelativeTimeKt.formatRelativeTime(
                    new Date(logModel.getTimestamp()),
                    relativeTimeTextView.getContext()
            ));

            // In the history screen's delete mode each row shows its delete button.
            boolean deleteMode = getRoot().getContext() instanceof HistoryActivity
                    && ((HistoryActivity) getRoot().getContext()).deleteMode;
            // The mode is read only at bind time, so a change in delete mode affects only rows
            // bound again afterwards. Outside HistoryActivity the button is always hidden.
            deleteButton.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            // The final local keeps the model this row had when it was bound, even if logModel
            // changes later.
            final HistoryModel model = logModel;
            // A new listener replaces the previous one on every bind.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    App.sessionManager.deleteHistory(model);
                }
            });
        }
    }

    /**
     * Sets a variable for binding, based on the ID provided.
     * If the ID matches `2`, the provided object is cast to a {@link HistoryModel}
     * and bound to the layout.
     *
     * @param variableId The ID of the variable to be set.
     * @param variable   The object to bind to the variable.
     * @return boolean true if the variable was set successfully, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The result is true only when the id matches logModel's id, 2.
        boolean success = true;

        // Check if the variable ID matches the logModel variable
        if (2 == variableId) {
            // Cast the provided object to a `HistoryModel` and assign it to the class field
            this.logModel = (HistoryModel) variable;

            // Synchronize to update the dirty flags indicating UI needs refreshing
            synchronized (this) {
                // Bit 0x1 means logModel changed, while 0x2 is the full-refresh bit used by the
                // constructor and invalidateAll; executeBindings treats both alike through its 0x3
                // mask.
                this.dirtyFlags |= 0x1L; // Mark as dirty
            }

            // Notify the binding system of the property change (2)
            this.notifyPropertyChanged(2);

            // Trigger a rebind to update the UI with the new data
            this.requestRebind();
        } else {
            // If the variable ID is not recognized, mark the operation as unsuccessful
            success = false;
        }

        // A false result tells the caller that the id belongs to no variable of this layout.
        return success;
    }

    /**
     * Checks if there are any pending bindings to be executed, based on the state of the dirty flags.
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If any dirty flags are set (i.e., not 0), return true indicating pending bindings
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, and the 0x3 check in executeBindings still catches it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
