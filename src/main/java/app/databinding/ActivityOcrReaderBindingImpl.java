package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.ocr.camera.CameraSourcePreview;
import com.fleeksoft.app.simly.ocr.camera.GraphicOverlay;

/**
 * DataBinding class for the OCR camera layout.
 * This class extends ActivityOcrReaderBinding and handles the view binding for the camera UI.
 */
public class ActivityOcrReaderBindingImpl extends ActivityOcrReaderBinding {

    // Sparse array to map IDs to view indices for efficient lookups.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Mapping of layout element IDs to indices, used for binding views in the layout.
        viewIdMap.put(R.id.preview, 1); // Camera preview
        // These slot numbers are the indices read by the casts in the private constructor, so
        // renumbering one needs the matching cast changed too.
        viewIdMap.put(R.id.graphicOverlay, 2); // Overlay for camera graphics
        viewIdMap.put(R.id.image_logo, 3); // Logo image view
        viewIdMap.put(R.id.text_status, 4); // Text view for status display
        viewIdMap.put(R.id.menu_layout, 5); // Menu layout container
        viewIdMap.put(R.id.image_home, 6); // Home button image view
        viewIdMap.put(R.id.image_flash_onoff, 7); // Flash toggle button
        viewIdMap.put(R.id.image_hash, 8); // Hash icon button
        viewIdMap.put(R.id.image_back, 9); // Back button image view
    }

    // Holds the bit flags to track whether data bindings are updated.
    public long dirtyFlags = -1L;

    /**
     * Constructor for initializing the ActivityOcrReaderBindingImpl class.
     *
     * @param bindingComponent The binding component for data binding.
     * @param view             The root view of the camera layout.
     */
    public ActivityOcrReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count of 10 must exceed the highest index in viewIdMap (9), since each mapped view
        // is stored at its index in the returned array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    /**
     * Indices match viewIdMap; index 0 is the root RelativeLayout, which has no entry in the map.
     */
    private ActivityOcrReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Initializes the base class with view mapping.
        super(bindingComponent, view, 0,
                (GraphicOverlay) bindings[2],
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (CameraSourcePreview) bindings[1],
                (TextView) bindings[4]);

        // Clear the root layout's tag and register this binding on the root view.
        this.rootLayout.setTag(null);
        // Registering under the dataBinding tag lets the root view be resolved back to this
        // binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Initial dirty flag value.
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses, so the first executeBindings sees pending
            // work.
            this.dirtyFlags = 0x1L;
        }

        // Request a rebind to update the UI.
        requestRebind();
    }

    /**
     * Executes the bindings when the UI is updated.
     * The layout has no binding expressions, so only the dirty flags are reset.
     */
    @Override
    public void executeBindings() {
        // This lock pairs with the one in hasPendingBindings, so the 64-bit flag is never seen
        // half-written.
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is all that is needed for
            // hasPendingBindings to report false.
            this.dirtyFlags = 0x0L; // Reset dirty flags after binding is complete.
        }
    }

    /**
     * Checks if there are any pending data bindings.
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If dirtyFlags is not zero, it means there are pending bindings.
            return dirtyFlags != 0;
        }
    }

    /**
     * Method to set variables dynamically.
     *
     * @param variableId The ID of the variable to set.
     * @param variable   The value to set.
     * @return always true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted because this layout declares no variables to check against.
        boolean variableSet = true; // Indicates if the variable was successfully set.
        return variableSet;
    }

    /**
     * Sets the first-bind flag again and schedules a rebind. Since executeBindings writes nothing
     * to the views, this only keeps hasPendingBindings true until that rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The local field count passed to super is 0, so no field is observed and every change reports
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
