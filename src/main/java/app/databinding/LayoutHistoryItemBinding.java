package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.model.remote.HistoryModel;

/**
 * This class represents the base binding for the history item view.
 * It binds the UI components to the data of the history model.
 */
public abstract class LayoutHistoryItemBinding extends ViewDataBinding {

    /**
     * An ImageView that represents the icon for the history item.
     */
    public final ImageView iconView;

    /**
     * A TextView that displays the relative time of the history item.
     */
    public final TextView relativeTimeTextView;

    /**
     * The data model that is being bound to this view.
     */
    public HistoryModel logModel;

    /**
     * Constructor for the LayoutHistoryItemBinding class.
     *
     * @param bindingComponent     the binding component
     * @param root                 the root view to bind the data to
     * @param localFieldCount      the count of local fields
     * @param clockIcon            the clock icon view
     * @param deleteButton         the delete button view
     * @param iconView             the ImageView that holds the icon
     * @param mainBody             the main layout container
     * @param relativeTimeTextView the TextView for displaying relative time
     */
    public LayoutHistoryItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView clockIcon,
            ImageView deleteButton,
            ImageView iconView,
            LinearLayout mainBody,
            TextView relativeTimeTextView
    ) {
        // Views the base class does not store, such as the clock icon, delete button and main
        // body, are reached only through the subclass's bindings array.
        super(bindingComponent, root, localFieldCount);

        // Assign the provided views to the corresponding member variables.
        this.iconView = iconView;
        // Parameter order matters: the subclass passes slots 5, 6, 1, 4 and 3 in this order.
        // logModel stays null until setVariable is called with id 2, and the subclass throws if it
        // binds before then.
        this.relativeTimeTextView = relativeTimeTextView;
    }
}
